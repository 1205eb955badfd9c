/*
 * Pushes each non-null emission, cast to a list of exact-score contest models, into the fragment's
 * exact-score list adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UIExactScoreContestModel

class ExactScoreCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val models = (value as List<UIExactScoreContestModel>)
            // The adapter is nullable, so when it is null the emitted list is skipped.
            fragment.contestMatchExactScoreListAdapter?.submitList(models)
        }
    }

}
