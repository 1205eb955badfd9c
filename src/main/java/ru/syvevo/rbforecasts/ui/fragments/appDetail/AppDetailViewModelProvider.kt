/*
 * Creates AppDetailViewModel through Koin, using the fragment's Koin scope. The view model is
 * stored in the ViewModelStore of whatever owner ownerProducer returns at call time. Creation
 * extras come from extrasProducer when it is given, and from the fragment's defaults otherwise.
 * The qualifier and the parameters are passed through unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AppDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        return resolveViewModel(
            AppDetailViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier
        )
    }
}
