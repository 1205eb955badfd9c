/*
 * Resolves SelectOutcomeViewModel through Koin on each invocation and stores it in the view-model
 * store of the owner returned by ownerProducer. The fragment's Koin scope supplies its
 * dependencies.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SelectOutcomeViewModel> {
  override fun invoke(): SelectOutcomeViewModel {
    // Extras from extrasProducer win, and when it is null the fragment's default creation extras
    // are used. The parameters function is passed on as is, not invoked here.
    return resolveViewModel(
        SelectOutcomeViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
  }
}
