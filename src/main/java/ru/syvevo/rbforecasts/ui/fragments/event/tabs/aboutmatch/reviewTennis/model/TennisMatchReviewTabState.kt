/*
 * MVI state of the tennis review tab: the sets, the selected set and its number, the chips and an
 * error.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model

import ru.syvevo.core.MviState
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint

data class TennisMatchReviewTabState(
    val sets: List<UiTennisPointByPoint.UiTennisPointByPointSet>? = null,
    val setNumber: Int = 1,
    val set: UiTennisPointByPoint.UiTennisPointByPointSet? = sets?.first(),
    val chips: List<Triple<Int, String, Boolean>> = emptyList(),
    override val error: String? = null
) : MviState
