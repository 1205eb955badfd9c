/*
 * Builds each new contest-detail state by copying the old one and changing only the fields the
 * action carries.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi

import org.koin.core.annotation.Single
import ru.syvevo.core.Reducer
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model.ContestsDetailState

@Single
class ContestsDetailReduser : Reducer<ContestsDetailAction, ContestsDetailState> {
    /**
     * OnError stores the throwable's message or null, OnClickTab sets currentTab, and
     * GetContestDetailID sets id as a Long along with contestDetail; other fields are kept.
     */
    override fun reduce(
        action: ContestsDetailAction,
        state: ContestsDetailState,
    ): ContestsDetailState = when (action) {

        is ContestsDetailAction.OnError -> state.copy(error = action.error?.message)
        is ContestsDetailAction.OnClickTab -> state.copy(currentTab = action.tabIndex)
        is ContestsDetailAction.GetContestDetailID -> state.copy(
            id = action.id.toLong(),
            contestDetail = action.contestDetail
        )
    }
}
