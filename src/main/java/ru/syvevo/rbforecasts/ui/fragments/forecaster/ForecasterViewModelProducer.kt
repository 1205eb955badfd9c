/*
 * Resolves ForecasterViewModel through Koin as a deferred function. Each call fetches the store
 * owner and creation extras at that moment, then resolves within the fragment's Koin scope.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ForecasterViewModelProducer(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras?)? = null,
        private val parameters: (() -> ParametersHolder)? = null
): () -> ForecasterViewModel {
    override fun invoke(): ForecasterViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Uses the fragment's default extras when no producer was given or the producer returned
        // null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The view model is kept in the owner's store, so calls against the same store return the
        // instance already there instead of building another.
        return resolveViewModel(
                ForecasterViewModel::class,
                viewModelStore,
                extras = extras,
                qualifier = qualifier,
                scope = scope,
                parameters = parameters
        )
    }
}
