/*
 * MVI actions for the tennis review tab: initial sets built from point-by-point data and a status,
 * a chip click at an index, and an error.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi

import ru.syvevo.core.MviAction
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint

sealed class TennisMatchReviewTabAction : MviAction {

    data class InitialSets(
        val pointByPoint: UiTennisPointByPoint?,
        val uiStatus: UIStatus
    ) : TennisMatchReviewTabAction()

    data class OnClickChips(
        val chips: List<Triple<Int, String, Boolean>>,
        val index: Int
    ) : TennisMatchReviewTabAction()

    /**
     * Holds a UiError object, while the state's error field is a plain String.
     */
    data class OnError(
        val error: UiError
    ) : TennisMatchReviewTabAction()
}
