package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class ContestMatchesFragmentCollectFlow20Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<List<UIContestMatch?>?> {
    override suspend fun emit(value: List<UIContestMatch?>?) {
        // A null list is ignored, but an empty list still reaches updateForecasts.
        val safeValue = value ?: return
        with(fragment) {
            contestMatchesListAdapter.updateForecasts(safeValue)
        }
    }
}
