/*
 * Forwards each non-null ContestMatchModel from the flow to the fragment's
 * processContestMatchModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.ContestMatchModel

/**
 * Collector моделей матча контеста.
 */
internal class ContestMatchModelCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<ContestMatchModel?> {

    override suspend fun emit(value: ContestMatchModel?) {
        // A null emission makes no call, so the fragment never receives null here.
        value ?: return

        fragment.processContestMatchModel(
            value
        )
    }
}
