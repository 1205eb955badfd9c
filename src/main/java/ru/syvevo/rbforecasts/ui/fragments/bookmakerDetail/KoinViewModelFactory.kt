/*
 * Resolves BookmakerDetailViewModel through Koin, using the fragment's Koin scope and the view
 * model store of whichever owner the caller supplies, with optional qualifier and parameters.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinViewModelFactory(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: ParametersDefinition?): () -> BookmakerDetailViewModel {
    override fun invoke(): BookmakerDetailViewModel {
        // The owner is requested on every call rather than captured once.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(BookmakerDetailViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = koinScope, parameters = parameters)
    }
}
