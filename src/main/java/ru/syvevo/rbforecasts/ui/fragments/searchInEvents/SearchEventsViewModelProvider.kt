/*
 * Resolves SearchEventsViewModel through Koin each time it is invoked. The ViewModelStore comes
 * from ownerProducer, so the owner it returns decides which store holds the view model and how
 * long it lives. Creation extras come from extrasProducer when one is given, and otherwise from
 * the fragment's default extras. The fragment's Koin scope, the optional qualifier and the
 * parameters are passed through unchanged.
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

class SearchEventsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
): ()-> ViewModel{
    override fun invoke(): ViewModel {
        // The third argument, null, is the key, so no custom key is supplied.
        return resolveViewModel(
            SearchEventsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
