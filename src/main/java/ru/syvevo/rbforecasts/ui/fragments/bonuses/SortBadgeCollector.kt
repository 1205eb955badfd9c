/*
 * Shows whether sorting is applied by switching the sorting image and the toolbar's third item
 * together between the activated and plain sort drawables.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class SortBadgeCollector<T : Boolean>(private val fragment: BonusesFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null values change nothing, so the icons keep the state from the last non-null emission.
        value?.let {
            with(fragment.binding) {
                if (it) {
                    sortingImg.setImageResource(R.drawable.ic_sort_acivated)
                    mainToolbar.setThirdItem(R.drawable.ic_sort_acivated)
                } else {
                    sortingImg.setImageResource(R.drawable.ic_sort)
                    mainToolbar.setThirdItem(R.drawable.ic_sort)
                }
            }
        }
    }
}
