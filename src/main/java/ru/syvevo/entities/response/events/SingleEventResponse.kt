/*
 * Holds one event as read from JSON, with Gson mapping each snake_case key named in
 * @SerializedName onto a Kotlin property; nested participants, coupons, bonus, live broadcast,
 * tournament and content arrive as their own response types.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusResponse
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Every property is nullable, so callers must handle any absent value; only content has no
 * default, so Kotlin code constructing this class must pass it explicitly.
 */
data class SingleEventResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("event_title")
    val eventTitle: String? = null,
    @SerializedName("event_date")
    val eventDate: Long? = null,
    @SerializedName("event_eeid")
    val eventEeId: Long? = null,
    @SerializedName("participants")
    val participants: List<ParticipantResponse>? = null,
    @SerializedName("coupons")
    val coupons: List<CouponResponse>? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("bonus")
    val bonus: BonusResponse? = null,
    @SerializedName("live_broadcast")
    val liveBroadCast: LiveBroadcastResponse? = null,
    @SerializedName("tournament")
    val tournament: TournamentResponse? = null,
    @SerializedName("event_sport_eeid")
    val eventSportEeid: Int? = null,
    @SerializedName("forecasts_count")
    val forecastsCount: Int? = null,
    @SerializedName("content")
    val content: List<Content>?
)
