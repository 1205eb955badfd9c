/*
 * Stores each non-null user value on the fragment and hands it to up to four match-list adapters
 * so they can reflect the current user.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.auth.UIUserSharedData

class ContestMatchesUserCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value == null) return

        val data = value as UIUserSharedData

        fragment.user = data

        // Here the nullable exact-score adapter takes the user through updateUserId and is skipped
        // when null.
        fragment.contestMatchExactScoreListAdapter?.updateUserId(data)
        fragment.contestMatch1x2ListAdapter.updateUser(data)
        fragment.contestMatchesListAdapter.updateUser(data)
        fragment.contestMultiMatchStatisticsAdapter.updateUser(data)
    }
}
