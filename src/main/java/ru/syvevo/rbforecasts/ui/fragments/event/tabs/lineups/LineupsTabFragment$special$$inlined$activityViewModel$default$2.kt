/*
 * Resolves the SharedViewModel through Koin each time it is invoked. The owner producer decides
 * whose ViewModelStore holds the instance. Creation extras come from the extras producer when one
 * is given, and otherwise from the fragment's defaults. The Koin scope is taken from the fragment.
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
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

class `LineupsTabFragment$special$$inlined$activityViewModel$default$2`(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<SharedViewModel>(0),
    () -> SharedViewModel
{
    override fun invoke(): SharedViewModel {
        // Nothing is cached in this class, so every invoke calls the producers again and resolves
        // against the current owner's store; qualifier and parameters pass through unchanged.
        return resolveViewModel(
            SharedViewModel::class, (ownerProducer())
                .viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
