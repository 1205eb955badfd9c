/*
 * Resolves an EventViewModel through Koin when invoked, so an instance can initialize a lazy
 * view-model property. The store comes from ownerProducer and the Koin scope from the fragment,
 * and both are read at call time, not at construction.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EventViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EventViewModel {
    override fun invoke(): EventViewModel {
        // A null extrasProducer selects the fragment's default creation extras; with a null key,
        // the store keeps one instance per class.
        return resolveViewModel(
            vmClass = EventViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
