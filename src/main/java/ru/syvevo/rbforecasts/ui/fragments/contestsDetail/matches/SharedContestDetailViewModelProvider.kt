/*
 * Resolves SharedContestDetailViewModel through Koin on each call, in the store of the owner that
 * ownerProducer returns at call time, so fragments passing the same owner share the one instance
 * that store keeps.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel

class SharedContestDetailViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * Extras come from extrasProducer, else the fragment's defaults; qualifier and parameters are
   * passed through unchanged.
   */
  override fun invoke(): ViewModel = resolveViewModel(
    SharedContestDetailViewModel::class,
    ownerProducer().viewModelStore,
    null,
    extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters,
  )
}
