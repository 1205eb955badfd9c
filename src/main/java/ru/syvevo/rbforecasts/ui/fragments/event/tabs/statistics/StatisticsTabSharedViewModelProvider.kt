/*
 * Resolves SharedViewModel through Koin from the fragment's scope and returns it as a plain
 * ViewModel from a no-argument function.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

internal class StatisticsTabSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner producer runs on every call, so the store used is whichever owner it yields
        // then, and callers that share that owner get the instance already kept in its store.
        val owner = ownerProducer()
        return resolveViewModel(
            SharedViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
