/*
 * Lists the user or screen intents for contest detail, sent in before actions.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi

import ru.syvevo.core.MviIntent

sealed class ContestsDetailIntent : MviIntent {
    data class GetContestDetailID(
        val id: Int
    ) : ContestsDetailIntent()

    /**
     * This object carries no throwable, unlike ContestsDetailAction.OnError.
     */
    data object OnError : ContestsDetailIntent()

    data class OnClickTab(val tabIndex:Int): ContestsDetailIntent()
}
