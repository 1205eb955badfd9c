/*
 * Resolves a SharedViewModel through Koin each time it is invoked, so an instance can serve as a
 * lazy view-model initializer. The store comes from ownerProducer, so callers that pass the same
 * owner share one instance; the Koin scope and the fallback extras come from the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedViewModel {
    override fun invoke(): SharedViewModel {
        // When extrasProducer is given it replaces the fragment's default creation extras;
        // parameters is passed through as a function and is not called here.
        return resolveViewModel(
            vmClass = SharedViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
