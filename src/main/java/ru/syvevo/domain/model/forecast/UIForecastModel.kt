/*
 * Holds one forecast for display: its author, bookmaker, sport types, bet status and nested
 * content, bets and contests, with id as the Long key DiffUtilModel needs.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.htmlcontent.UIContent

/**
 * Every parameter has a default, so UIForecastModel() builds an empty forecast. Content, bets and
 * tournamentTitle are var yet feed the generated equals and hashCode, so changing them alters
 * comparisons.
 */
data class UIForecastModel(
    override val id: Long = 0,
    val title: String = "",
    val author: UIAuthorModel = UIAuthorModel(),
    val attachment: String = "",
    val video: String = "",
    val videoPreview: String = "",
    val sportTypes: List<UILeagueTypeModel> = emptyList(),
    val eventTitle: String = "",
    val eventDate: Long = 0,
    val isEventEnded: Boolean = false,
    val eventSportEeid: Int = 0,
    val bookmaker: UIBookmakerModel = UIBookmakerModel(),
    val bet: String = "",
    val betsCount: Long = 0L,
    val oddsUser: Double = 0.0,
    val inFavorites: Boolean = false,
    val moderationStatus: String = "",
    val commentsCount: Long = 0,
    val uri: String = "",
    val hasSinglePage: Boolean = false,
    val eventsCount: Int = 0,
    val betStatus: UIBetStatusModel = UIBetStatusModel.DEFAULT,
    val isHandicapper: Boolean = false,
    var content: List<UIContent>? = emptyList(),
    var bets: List<UIBetModel> = emptyList(),
    var tournamentTitle: String = "",
    val contests: List<UIContestsModel>? = null
) : DiffUtilModel<Long>()
