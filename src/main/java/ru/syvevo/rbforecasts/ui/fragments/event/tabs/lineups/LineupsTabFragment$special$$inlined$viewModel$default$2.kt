/*
 * Resolves LineupsTabViewModel through Koin each time it is invoked. The owner producer decides
 * whose ViewModelStore holds the instance, so its lifetime follows that owner. Extras come from
 * the extras producer when it is non-null, and otherwise from the fragment's default creation
 * extras. The scope is the fragment's Koin scope, and the qualifier and parameters pass through
 * unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class `LineupsTabFragment$special$$inlined$viewModel$default$2`(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<LineupsTabViewModel>(0),
    () -> LineupsTabViewModel
{
    override fun invoke(): LineupsTabViewModel {
        return resolveViewModel(
            LineupsTabViewModel::class,
            ownerProducer()
                .viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
