/*
 * Resolves SharedViewModel through Koin each time it is invoked. It uses the view-model store of
 * whichever owner the producer returns, so the owner decides which store holds the instance.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

class ActivitySharedViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> @JvmSuppressWildcards ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> @JvmSuppressWildcards ViewModel {

    override fun invoke(): ViewModel {
        // The owner is fetched on every invoke and never cached, so the fragment need only be able
        // to supply it when the view model is requested.
        val owner: ViewModelStoreOwner = ownerProducer()
        val store = owner.viewModelStore
        // An explicit extrasProducer wins; without one, the fragment's own default creation extras
        // are used.
        val defaultExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        // Definitions come from the fragment's Koin scope even when the store belongs to another
        // owner.
        val scope: Scope = fragment.getKoinScope()

        // A null key leaves key choice to resolveViewModel; qualifier and parameters pass through
        // unchanged.
        return resolveViewModel(
            SharedViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
