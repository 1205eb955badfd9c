/*
 * Pushes each non-null emission, cast to a list of statistics models, into the fragment's
 * statistics adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UIStatisticsContestModel

class StatisticsCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val events = (value as List<UIStatisticsContestModel>)
            // Submitting null first clears the list, so the next list is diffed against nothing
            // and every item is inserted fresh.
            fragment.contestMultiMatchStatisticsAdapter.submitList(null)
            fragment.contestMultiMatchStatisticsAdapter.submitList(events)
        }
    }

}
