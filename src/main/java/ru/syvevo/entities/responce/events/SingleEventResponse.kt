/*
 * Holds one event decoded from JSON by Gson, with each property bound to its JSON key through
 * SerializedName. Related data is nested: participants and coupons as lists, plus bonus, live
 * broadcast and tournament objects. Every property is nullable, so absent keys stay null.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonus.BonusResponse

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, which Gson
 * can use when building instances.
 */
data class SingleEventResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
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
    val forecastsCount: Int? = null
)
