/*
 * Copies each non-null Members value's data onto the fragment and pushes it to up to four
 * match-list adapters.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.contests.Members

class ContestMatchesMembersCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value == null) return

        val data = value as Members

        fragment.membersData = data.data

        // This adapter is nullable, so the safe call skips it when absent; the other three are
        // always updated.
        fragment.contestMatchExactScoreListAdapter?.updateMembers(data.data)
        fragment.contestMatch1x2ListAdapter.updateMembers(data.data)
        fragment.contestMatchesListAdapter.updateMembers(data.data)
        fragment.contestMultiMatchStatisticsAdapter.updateMembers(data.data)
    }
}
