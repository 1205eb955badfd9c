/*
 * Resolves the SearchViewModel through Koin in the ViewModelStore of an owner chosen by the
 * caller, and returns the existing instance if that store already holds one.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel>, Lambda<ViewModel>(0) {

    override fun invoke(): ViewModel {

        // The owner is produced again on each call, so the caller's producer decides whether the
        // view model belongs to the fragment or to another owner.
        val owner = ownerProducer()

        val store = owner.viewModelStore

        // If no extras producer is given, or it yields nothing, the fragment's default creation
        // extras are used.
        val defaultExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras

        // The fragment's Koin scope resolves the view model's dependencies.
        val scope = fragment.getKoinScope()

        // The null key makes resolution use the default key for SearchViewModel, and the qualifier
        // and parameters are passed through unchanged to the Koin factory.
        return resolveViewModel(
            SearchViewModel::class,
            store,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
