/*
 * Holds one bet as Gson decodes it, linking its bookmaker, the events it covers, its votes and its
 * coupons, each a separate response type.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.events.CouponResponse
import ru.syvevo.entities.response.forecast.BookmakerResponse

/**
 * Properties are declared non-null, but Gson fills them without running this constructor, so a
 * missing key can still leave null, or zero for the numbers.
 */
data class BetResponse(
        @SerializedName("eeid")
        var eeid: Int,
        @SerializedName("type")
        var type: Int,
        @SerializedName("bet_status_id")
        var betStatusId: Int,
        @SerializedName("forecast_id")
        var forecastId: Int,
        @SerializedName("bookmaker")
        var bookmaker: BookmakerResponse,
        @SerializedName("events")
        var events: List<BetEventResponse>,
        @SerializedName("votes")
        var votes: BetVoteResponse,
        @SerializedName("odds_total")
        var oddsTotal: Double,
        @SerializedName("uri")
        var uri: String,
        @SerializedName("referral_uri")
        var referralUri: String,
        @SerializedName("coupons")
        var coupons: List<CouponResponse>
)
