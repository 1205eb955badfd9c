/*
 * Fans each non-null id list out to the fragment's match adapters through their doublePointsIds
 * calls, so every listing receives the same ids. Null emissions are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class ContestMatchesFragmentCollectFlow21Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<List<Int>?> {
    override suspend fun emit(value: List<Int>?) {
        val safeValue = value ?: return
        with(fragment) {
            contestMatchesListAdapter.doublePointsIds(safeValue)
            contestMatch1x2ListAdapter.doublePointsIds(safeValue)
            // This adapter is nullable and is skipped when absent.
            contestMatchExactScoreListAdapter?.doublePointsIds(safeValue)
            contestMultiMatchStatisticsAdapter.doublePointsIds(safeValue)
            contestMatchWhoScoreListAdapter.doublePointsIds(safeValue)
        }

    }

}
