/*
 * Holds one forecast as decoded from a JSON response, with Gson binding each property to the key
 * in its @SerializedName annotation rather than to the Kotlin name. It nests other response types
 * for the author, bookmaker, sport types, event and bets, so decoding one forecast decodes that
 * whole tree.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.response.bets.BetResponse
import ru.syvevo.entities.responce.events.SingleEventResponse

/**
 * Only eventSportEeid, eventsCount, betStatus and isHandicapper are nullable, and only the last
 * three default to null when built in Kotlin code. The properties event, content, tournamentTitle
 * and bets are var, so they can be replaced after decoding. As a data class, equals and copy cover
 * every property, lists included.
 */
data class ForecastResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("author")
    val author: AuthorResponse,
    @SerializedName("attachment")
    val attachment: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("video_preview")
    val videoPreview: String,
    @SerializedName("sport_types")
    val sportTypes: List<SportTypeResponse>,
    @SerializedName("event_title")
    val eventTitle: String,
    @SerializedName("event_date")
    val eventDate: Long,
    @SerializedName("is_event_ended")
    val isEventEnded: Boolean,
    @SerializedName("event_sport_eeid")
    val eventSportEeid: Int?,
    @SerializedName("bookmaker")
    val bookmaker: BookmakerResponse,
    @SerializedName("bet")
    val bet: String,
    @SerializedName("bets_count")
    val betsCount: Long,
    @SerializedName("odds_user")
    val oddsUser: Double,
    @SerializedName("in_favorites")
    val inFavorites: Boolean,
    @SerializedName("moderation_status")
    val moderationStatus: String,
    @SerializedName("comments_count")
    val commentsCount: Long,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("has_single_page")
    val hasSinglePage: Boolean,

    @SerializedName("events_count")
    val eventsCount: Int? = null,

    @SerializedName("bet_status")
    val betStatus: String? = null,

    @SerializedName("is_handicapper")
    val isHandicapper: Boolean? = null,

    @SerializedName("event")
    var event: SingleEventResponse,
    @SerializedName("content")
    var content: String,
    @SerializedName("tournament_title")
    var tournamentTitle: String,

    @SerializedName("bets")
    var bets: List<BetResponse>
)
