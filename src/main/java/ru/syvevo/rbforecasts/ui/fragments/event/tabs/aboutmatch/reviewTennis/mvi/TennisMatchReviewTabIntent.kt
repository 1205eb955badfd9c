/*
 * Intents the tennis review tab accepts, which mirror two of the actions with the same fields and
 * have no error case.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi

import ru.syvevo.core.MviIntent
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint

sealed class TennisMatchReviewTabIntent : MviIntent {

    data class OnClickChips(
        val chips: List<Triple<Int, String, Boolean>>,
        val index: Int
    ) : TennisMatchReviewTabIntent()

    /**
     * Has the same fields as the InitialSets action, and pointByPoint may be null.
     */
    data class UpdateSets(
        val pointByPoint: UiTennisPointByPoint?,
        val uiStatus: UIStatus
    ) : TennisMatchReviewTabIntent()
}
