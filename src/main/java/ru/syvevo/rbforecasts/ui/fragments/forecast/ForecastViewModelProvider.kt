/*
 * Resolves ForecastViewModel through Koin for a fragment, in the form of a function that can be
 * called later. Each call asks ownerProducer for the store owner. It takes extras from
 * extrasProducer, or the fragment's default creation extras when that producer is null. It then
 * resolves the view model in the fragment's Koin scope with the given qualifier and parameters.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ForecastViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(
            vmClass = ForecastViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
