/*
 * Does for the cons section what the pros collector does: a Boolean expansion state sets the
 * visibility of consBlock and picks the less or more expand icon.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.FragmentSingleBonusBinding

internal class BonusDetailCollectFlow8Collector<T>(
    private val binding: FragmentSingleBonusBinding,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value returns early, so the views keep their current state.
        val isConsExpanded = value as Boolean? ?: return
        with(binding.proscons) {
            consBlock.isVisible = isConsExpanded
            consExpand.setImageResource(if (isConsExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        }
    }
}
