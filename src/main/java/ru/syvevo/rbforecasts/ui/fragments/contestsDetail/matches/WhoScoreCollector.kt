/*
 * Pushes each non-null emission, cast to a list of who-score contest models, into the fragment's
 * who-score list adapter. Null emissions are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel

class WhoScoreCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val models = (value as List<UIWhoScoreContestModel>)
            fragment.contestMatchWhoScoreListAdapter.submitList(models)
        }
    }

}
