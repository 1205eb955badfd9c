/*
 * Resolves BonusDetailViewModel through Koin on demand, using the store of the owner that
 * ownerProducer returns and the fragment's Koin scope.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BonusDetailViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : (() -> BonusDetailViewModel) {
    /**
     * ownerProducer and extrasProducer run on every call. When extrasProducer is null, the
     * fragment's default creation extras are used. A view model already held in that store under
     * the same key is returned instead of a new one.
     */
    override fun invoke(): BonusDetailViewModel =
        resolveViewModel(
            vmClass = BonusDetailViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
