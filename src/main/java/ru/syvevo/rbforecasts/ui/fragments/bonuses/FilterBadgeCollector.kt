/*
 * Mirrors a filters-active flag onto two icons, the filter image in the layout and the toolbar's
 * second item, so both show the same drawable.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class FilterBadgeCollector<T : Boolean>(private val fragment: BonusesFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A null emission is ignored and leaves the last icon in place. True selects the badge
        // drawable and false selects the plain one.
        value?.let {
            with(fragment.binding) {
                if (it) {
                    filterImg.setImageResource(R.drawable.ic_filter_badge)
                    mainToolbar.setSecondItem(R.drawable.ic_filter_badge)
                } else {
                    filterImg.setImageResource(R.drawable.ic_filter)
                    mainToolbar.setSecondItem(R.drawable.ic_filter)
                }
            }
        }
    }
}
