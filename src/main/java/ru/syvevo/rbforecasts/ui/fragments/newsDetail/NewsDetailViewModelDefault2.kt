/*
 * Resolves NewsDetailViewModel through Koin when invoked, within the fragment's Koin scope.
 * Creation extras come from extrasProducer when it is given, otherwise from the fragment's default
 * extras, and the qualifier and parameters pass through unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class NewsDetailViewModelDefault2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
  override fun invoke(): ViewModel {
    // ownerProducer runs on every invoke, so the store is taken from whatever owner it returns at
    // resolution time.
    val viewModelStore = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(NewsDetailViewModel::class, viewModelStore, null, extras,
        qualifier, fragment.getKoinScope(), parameters)
  }
}
