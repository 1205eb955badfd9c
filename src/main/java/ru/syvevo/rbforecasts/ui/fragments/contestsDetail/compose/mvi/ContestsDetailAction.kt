/*
 * Lists the actions the contest-detail reducer turns into new state; each subclass maps to one
 * field update in ContestsDetailReduser.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi

import ru.syvevo.core.MviAction
import ru.syvevo.domain.model.contests.UIContestDetailModel

sealed class ContestsDetailAction : MviAction {
    /**
     * The reducer keeps only the throwable's message, so a null error also clears the error in
     * state.
     */
    data class OnError(
        val error: Throwable?,
    ) : ContestsDetailAction()

    data class OnClickTab(
        val tabIndex: Int
    ) : ContestsDetailAction()

    /**
     * The Int id is widened to Long by the reducer.
     */
    data class GetContestDetailID(
        val id: Int,
        val contestDetail: UIContestDetailModel?
    ) : ContestsDetailAction()
}
