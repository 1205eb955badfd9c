package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class Matches1x2Collector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    /**
     * Null emissions are skipped, so the adapter keeps its last submitted list.
     */
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val models = (value as List<UIContestMatch1x2>)
            fragment.contestMatch1x2ListAdapter.submitList(models)
        }
    }

}
