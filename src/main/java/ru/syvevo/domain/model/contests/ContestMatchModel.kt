/*
 * Parcelable contest-match value that gathers conditions, terms, events, tournaments, statistics
 * blocks and FAQ content for one contest.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.htmlcontent.UIContent

/**
 * contestWithMoney and statisticsBlocks may be null, so readers must handle their absence, and
 * slug is an empty string when omitted.
 */
@Parcelize
data class ContestMatchModel(
    val id: Long,
    val slug: String = "",
    val conditions: List<UIBasicCondition>,
    val terms: List<UIContent>,
    val type: Int,
    val eventIds: List<UIEventModel>,
    val sportEeId: Int,
    val tournament: List<UIContestTour>,
    val contestWithMoney: Boolean?,
    val statisticsBlocks: UIStatisticsBlocks?,
    val commentCount: Int,
    val faq: List<UIContent>
) : Parcelable
