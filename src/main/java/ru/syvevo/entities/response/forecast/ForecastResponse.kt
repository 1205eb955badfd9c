/*
 * Describes one forecast as Gson decodes it. Each property is filled from the JSON key named in
 * its @SerializedName annotation, so renaming a Kotlin property leaves the wire format unchanged,
 * while editing an annotation string changes which key is read. Nested objects and lists decode
 * into the imported response types for the author, sport types, bookmaker, event, content blocks,
 * bets and contests. Nullable properties mark the keys this type allows to be absent or null.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bets.BetResponse
import ru.syvevo.entities.response.contests.ContestsResponse
import ru.syvevo.entities.response.events.SingleEventResponse
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Some parameters have no default, so the class has no no-argument constructor, and Gson builds it
 * without calling the Kotlin constructor. A missing key then leaves its field null, zero or false
 * whatever the declared type, and the = null defaults apply only when Kotlin code calls the
 * constructor.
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
        val event: SingleEventResponse,
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("tournament_title")
        val tournamentTitle: String,
        @SerializedName("bets")
        val bets: List<BetResponse>,
        @SerializedName("contests")
        val contests: List<ContestsResponse>?
)
