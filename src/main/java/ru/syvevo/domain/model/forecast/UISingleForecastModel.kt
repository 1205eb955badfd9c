/*
 * Gathers into one record the data for a single forecast: content and lead blocks, author, event
 * and tournament fields, bets, bookmaker, moderation and SEO fields, hreflang links and contests.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.model.htmlcontent.UIContent

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property. All
 * properties are var except contests, so contests can only change through copy. Content,
 * sportTypes, categories, tags and bets default to empty lists and may be omitted. Content and
 * lead are nullable, so null is a separate state from an empty list, and lead has no default. Many
 * parameters share a type, so named arguments avoid mix-ups.
 */
data class UISingleForecastModel(

    var id: Int,

    var title: String,

    var content: List<UIContent>? = listOf(),

    var status: String,

    var slug: String,

    var lead: List<UIContent>?,

    var author: UIAuthorModel,

    var attachment: String,

    var featuredBonus: String,

    var ogTitle: String,

    var ogDescription: String,

    var video: String,

    var videoPreview: String,

    var sportTypes: List<UILeagueTypeModel> = listOf(),

    var categories: List<UICategoryModel> = listOf(),

    var tags: List<UITagModel> = listOf(),

    var eventTitle: String,

    var eventDate: Int,

    var isEventEnded: Boolean,

    var eventEeid: Int,

    var eventSportEeid: Int,

    var eventsCount: Int,

    var bets: List<UIBetModel> = listOf(),

    var tournamentTitle: String,

    var tournament: UITournament,

    var percent: Int,

    var bookmaker: UIBookmakerModel,

    var bet: String,

    var betDescription: String,

    var betStatus: String,

    var betsCount: Int,

    var oddsUser: Double,

    var inFavorites: Boolean,

    var moderationStatus: String,

    var commentsCount: Int,

    var publishedAt: Int,

    var updatedAt: Int,

    var uri: String,

    var isHandicapper: Boolean,

    var isPremium: Boolean,

    var hasSinglePage: Boolean,

    var responseStatusCode: Int,

    var voice: String,

    var seoTitle: String,

    var seoDescription: String,

    var seoImage: String,

    var hreflangLinks: List<UIHreflangModel>,

    val contests: List<UIContestsModel>
)
