/*
 * Sets userResultState from each non-null competitions list, and skips null lists.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UiUserCompetitions

class ContestMatchesFragmentCollectFlow22Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<List<UiUserCompetitions?>?> {
    override suspend fun emit(value: List<UiUserCompetitions?>?) {
        val safeValue = value ?: return
        with(fragment) {
            // Uses the first entry whose userId equals userID.toString(). When no entry matches,
            // the result is false.
            userResultState.value =
                safeValue.find { it?.userId == userID.toString() }?.haveTgSubscription ?: false
        }
    }
}
