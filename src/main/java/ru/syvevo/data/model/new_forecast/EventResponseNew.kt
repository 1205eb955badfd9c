/*
 * Holds one event decoded from a JSON object by Gson, with each property bound to its snake_case
 * key through SerializedName. The nested tournament, participants and coupons values are decoded
 * into their own response types.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.CouponResponse
import ru.syvevo.entities.response.events.TournamentResponse

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * Keys missing from the JSON therefore stay null, except forecastCount, which is non-null and
 * stays 0.
 */
data class EventResponseNew(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("attachment") val attachment: String? = null,
    @SerializedName("event_title") val eventTitle: String? = null,
    @SerializedName("slug") val eventSlug: String? = null,
    @SerializedName("event_date") val eventDate: Long? = null,
    @SerializedName("event_eeid") val eventEeid: Int? = null,
    @SerializedName("tournament") val tournamentResponse: TournamentResponse? = null,
    @SerializedName("participants") val participants: ParticipantResponseNew? = null,
    @SerializedName("coupons") val coupons: List<CouponResponse>? = null,
    @SerializedName("event_result") val eventResult: String? = null,
    @SerializedName("event_sport_eeid") val eventSportEeid: Int? = null,
    @SerializedName("is_top_event") val isTopEvent: Boolean? = null,
    @SerializedName("is_event_of_day") val isEventOfDay: Boolean? = null,
    @SerializedName("forecasts_count") val forecastCount: Int = 0,
    @SerializedName("uri") val uri: String? = null
)
