/*
 * Holds the contests screen's state as one immutable value: contest pages, comments, the selected
 * tab and sport, sport chips, an error and a loading flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.model

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.syvevo.core.MviState
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.uiCompose.components.ChipModel

/**
 * Both pager flows default to emptyFlow, so they emit no pages until replaced, and the screen
 * starts with isLoading true and error null.
 */
data class ContestsState(
    val sportsIndex: Long = 0,
    val pagerContestsActive: Flow<PagingData<UIContestsModel>> = emptyFlow(),
    val pagerContestsNotActive: Flow<PagingData<UIContestsModel>> = emptyFlow(),
    val commentList: List<UICommentModel> = emptyList(),
    val commentCount: Int = 0,
    val tab: Int = 0,
    val sportsContests: List<ChipModel> = emptyList(),
    override val error: String? = null,
    val isLoading: Boolean = true,
) : MviState
