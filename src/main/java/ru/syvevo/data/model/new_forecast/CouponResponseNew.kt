/*
 * Models one coupon from JSON: a titled odds value tied to a bookmaker and an event, with vote
 * details.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.oddsEvents.EventOddsResponse

/**
 * Only bet, statusId and ampEventId are nullable; bet and statusId are also var, so they can be
 * reassigned after parsing.
 */
data class CouponResponseNew(
    @SerializedName("title") val title: String,
    @SerializedName("odds") val odds: Double,
    @SerializedName("bet") var bet: String?,
    @SerializedName("status_id") var statusId: Int?,
    @SerializedName("bookmaker") val bookmaker: BookmakerResponse,
    @SerializedName("is_voted") val isVoted: Boolean,
    @SerializedName("votes_percent") val votesPercent: Int,
    @SerializedName("event") val event: EventResponseNew,
    @SerializedName("event_odds") val eventOdds: EventOddsResponse,
    @SerializedName("amp_event_id") val ampEventId: Int?
)
