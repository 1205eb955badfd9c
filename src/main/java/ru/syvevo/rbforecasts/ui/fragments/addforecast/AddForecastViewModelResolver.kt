/*
 * Resolves AddForecastViewModel through Koin when invoked. It takes the store from the supplied
 * owner, and the extras and scope from the wrapped fragment.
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

class AddForecastViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> @JvmSuppressWildcards ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> @JvmSuppressWildcards ViewModel {

    override fun invoke(): ViewModel {
        // The producer runs at call time, so a different owner can be returned on each resolution.
        val store = ownerProducer().viewModelStore
        // Caller-supplied extras replace the fragment defaults entirely rather than merging with
        // them.
        val defaultExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        // The scope is always the fragment's, whatever owner supplied the store.
        val scope: Scope = fragment.getKoinScope()

        // The store and the null key together decide whether an existing instance is reused.
        return resolveViewModel(
            AddForecastViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
