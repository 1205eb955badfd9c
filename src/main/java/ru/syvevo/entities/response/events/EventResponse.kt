/*
 * Holds one event as Gson decodes it from JSON. Each field binds to the key named in its
 * annotation, so Kotlin names like eventSlug can differ from keys like slug. Tournament,
 * participant and coupon data arrive as nested response records.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys absent from
 * the JSON keep null, except forecastCount, which keeps 0 and is the only non-nullable field.
 */
data class EventResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("attachment")
    val attachment: String? = null,
    @SerializedName("event_title")
    val eventTitle: String? = null,
    @SerializedName("slug")
    val eventSlug: String? = null,
    @SerializedName("event_date")
    val eventDate: Long? = null,
    @SerializedName("event_eeid")
    val eventEeid: Int? = null,
    @SerializedName("tournament")
    val tournamentResponse: TournamentResponse? = null,
    @SerializedName("participants")
    val participants: List<ParticipantResponse>? = null,
    @SerializedName("coupons")
    val coupons: List<CouponResponse>? = null,
    @SerializedName("event_result")
    val eventResult: String? = null,
    @SerializedName("event_sport_eeid")
    val eventSportEeid: Int? = null,
    @SerializedName("is_top_event")
    val isTopEvent: Boolean? = null,
    @SerializedName("is_event_of_day")
    val isEventOfDay: Boolean? = null,
    @SerializedName("forecasts_count")
    val forecastCount: Int = 0,
    @SerializedName("uri")
    val uri: String? = null
)
