/*
 * Gson maps one coupon JSON object onto this record, nesting the bookmaker, event and event odds
 * objects it refers to under their own response types.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.oddsEvents.EventOddsResponse

data class CouponResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("odds")
    val odds: Double,
    @SerializedName("bet")
    var bet: String?,
    @SerializedName("status_id")
    var statusId: Int?,
    @SerializedName("bookmaker")
    val bookmaker: BookmakerResponse,
    @SerializedName("is_voted")
    val isVoted: Boolean,
    @SerializedName("votes_percent")
    val votesPercent: Int,
    @SerializedName("event")
    val event: EventResponse,
    @SerializedName("event_odds")
    val eventOdds: EventOddsResponse,
    @SerializedName("amp_event_id")
    val ampEventId: Int?
)
