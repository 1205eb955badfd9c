/*
 * Resolves SharedViewModel through Koin when invoked, in the same way as the search-events
 * provider. Because the store comes from ownerProducer, returning an activity there means every
 * fragment that resolves through that activity's store gets the same instance. Creation extras
 * fall back to the fragment's defaults when extrasProducer is null. The qualifier, parameters and
 * the fragment's Koin scope are forwarded. The result is typed only as ViewModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
): ()-> ViewModel {
    override fun invoke(): ViewModel {
        // The null third argument leaves the key unset.
        return resolveViewModel(
            SharedViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
