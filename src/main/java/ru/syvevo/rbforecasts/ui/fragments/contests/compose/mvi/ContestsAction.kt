/*
 * Defines the contests screen's actions as a sealed hierarchy, so a when over ContestsAction can
 * cover every case without an else branch; each payload's type matches a ContestsState field.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.core.MviAction
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.UIContestsModel

sealed class ContestsAction: MviAction {

    /**
     * sportsIndex is a Long, like ContestsState.sportsIndex and the chip ids that updateSelection
     * compares against.
     */
    data class OnChipClick(val sportsIndex: Long): ContestsAction()
    data class OnClickTab(val tabIndex: Int): ContestsAction()
    data class GetContestsActive(
        val pagerContests: Flow<PagingData<UIContestsModel>>
    ): ContestsAction()

    data class GetContestsNotActive(
        val pagerContests: Flow<PagingData<UIContestsModel>>
    ): ContestsAction()

    data class GetCommentList(
        val list: List<UICommentModel>,
    ): ContestsAction()

    data class GetCommentCount(
        val commentCount: Int,
    ): ContestsAction()

    data class OnLoading(val isLoading: Boolean): ContestsAction()
    data class OnError(val error: String): ContestsAction()
    /**
     * The ids arrive as Int, and filterChipsByIDs widens such a list to Long before matching
     * chips.
     */
    data class GetSportsContests(val sportsContests: List<Int>): ContestsAction()

}
