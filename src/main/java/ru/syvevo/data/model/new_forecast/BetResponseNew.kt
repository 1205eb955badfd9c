/*
 * Models one bet parsed from JSON by Gson, pairing its bookmaker, events, votes and total odds
 * with a list of coupons.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.bets.BetEventResponse
import ru.syvevo.entities.response.bets.BetVoteResponse
import ru.syvevo.entities.response.forecast.BookmakerResponse

/**
 * All properties are var, so a parsed bet can be edited in place; each JSON key comes from its
 * SerializedName value, not from the property name.
 */
data class BetResponseNew(
    @SerializedName("eeid") var eeid: Int,
    @SerializedName("type") var type: Int,
    @SerializedName("bet_status_id") var betStatusId: Int,
    @SerializedName("forecast_id") var forecastId: Int,
    @SerializedName("bookmaker") var bookmaker: BookmakerResponse,
    @SerializedName("events") var events: List<BetEventResponse>,
    @SerializedName("votes") var votes: BetVoteResponse,
    @SerializedName("odds_total") var oddsTotal: Double,
    @SerializedName("uri") var uri: String,
    @SerializedName("referral_uri") var referralUri: String,
    @SerializedName("coupons") var coupons: List<CouponResponseNew>,
)
