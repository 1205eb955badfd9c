/*
 * Resolves the PreviewTabViewModel through Koin, using a ViewModelStore, extras and parameters
 * that the caller supplies as functions evaluated only when invoked.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * ownerProducer picks whose ViewModelStore holds the instance, so calls that use the same owner
 * get back the same ViewModel.
 */
class PreviewTabViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Extras come from extrasProducer when it is set and returns non-null; otherwise the
        // fragment's default creation extras are used, and the fragment's Koin scope supplies
        // dependencies.
        return resolveViewModel(
            PreviewTabViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
