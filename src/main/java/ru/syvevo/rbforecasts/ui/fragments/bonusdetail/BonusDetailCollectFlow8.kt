/*
 * Collects the flow while the view lifecycle of mvvm is at least STARTED, and passes each value to
 * BonusDetailCollectFlow8Collector, which updates the cons section in binding.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentSingleBonusBinding

class BonusDetailCollectFlow8(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val binding: FragmentSingleBonusBinding,
) {
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            BonusDetailCollectFlow8Collector(binding),
        )
    }
}
