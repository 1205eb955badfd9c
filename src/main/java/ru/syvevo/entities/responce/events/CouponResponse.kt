/*
 * Gson builds one coupon from JSON, holding a titled bet with its odds, its bookmaker, vote state
 * and percentage, and the nested event with that event's odds.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.oddsEvents.EventOddsResponse

data class CouponResponse(
    @SerializedName("title") val title: String,
    @SerializedName("odds") val odds: Double,
    @SerializedName("bet") var bet: String?,
    @SerializedName("status_id") var statusId: Int?,
    @SerializedName("bookmaker") val bookmaker: BookmakerResponse,
    @SerializedName("is_voted") val isVoted: Boolean,
    @SerializedName("votes_percent") val votesPercent: Int,
    @SerializedName("event") val event: EventResponse,
    @SerializedName("event_odds") val eventOdds: EventOddsResponse

)
