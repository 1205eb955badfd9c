/*
 * Collects the flow while the view lifecycle of mvvm is at least STARTED, and passes each value to
 * BonusDetailCollectFlow7Collector, which updates the pros section in binding.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentSingleBonusBinding

class BonusDetailCollectFlow7(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val binding: FragmentSingleBonusBinding,
) {
    suspend fun collectFlow() {
        // Suspends until the view lifecycle is destroyed or the caller is cancelled.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            BonusDetailCollectFlow7Collector(binding),
        )
    }
}
