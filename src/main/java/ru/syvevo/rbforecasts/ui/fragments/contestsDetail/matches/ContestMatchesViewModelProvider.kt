/*
 * Resolves ContestMatchesViewModel through Koin each time it is invoked, using the view model
 * store of whatever owner ownerProducer returns at that moment and the fragment's Koin scope.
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

class ContestMatchesViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * Without an extrasProducer the fragment's default creation extras are used; the key is passed
   * as null.
   */
  override fun invoke(): ViewModel = resolveViewModel(
    ContestMatchesViewModel::class,
    ownerProducer().viewModelStore,
    null,
    extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters,
  )
}
