/*
 * Forwards each emitted list of bookmaker filter counts to the fragment's filters bottom sheet,
 * but only while that sheet exists and is added.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

class BonusesCollectFlow9Collector(private val fragment: BonusesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null values are dropped.
        value?.let { it as List<Int> }?.let { countFiltersBookmakers ->
            fragment.bonusesFiltersBottomSheetDialog?.let { bottomSheetDialog ->
                if (bottomSheetDialog.isAdded) {
                    fragment.bonusesFiltersBottomSheetDialog?.setCountFiltersBookmakers(countFiltersBookmakers)
                }
            }
        }
    }
}
