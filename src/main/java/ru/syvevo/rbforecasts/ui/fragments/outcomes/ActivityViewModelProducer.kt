/*
 * Resolves the SharedViewModel through Koin each time it is invoked. The instance is stored in the
 * view-model store of whichever owner the supplied producer returns, so that owner decides how
 * widely the instance is shared.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

internal class ActivityViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SharedViewModel> {
  override fun invoke(): SharedViewModel {
    // Explicit extras take priority; without an extras producer, the fragment's default creation
    // extras are used and the fragment's Koin scope supplies dependencies.
    return resolveViewModel(
        SharedViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
  }
}
