/*
 * Pairs a UI status, NONE by default, with optional point-by-point data for the tennis review tab.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model

import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint

data class TennisMatchReviewTabParams(
    val uiStatus: UIStatus = UIStatus.NONE,
    val pointByPoint: UiTennisPointByPoint? = null
)
