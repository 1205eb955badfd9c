/*
 * Turns a nullable Boolean expansion state into updates to the pros section of the single bonus
 * layout.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.FragmentSingleBonusBinding

/**
 * Shows or hides the pros block and switches its expand icon.
 */
internal class BonusDetailCollectFlow7Collector<T>(
    private val binding: FragmentSingleBonusBinding,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value skips the update and leaves the views as they are; a non-Boolean value
        // throws ClassCastException at the cast.
        val isExpanded = value as Boolean? ?: return
        with(binding.proscons) {
            prosBlock.isVisible = isExpanded
            prosExpand.setImageResource(if (isExpanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        }
    }
}
