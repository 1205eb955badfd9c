/*
 * Holds one bet as Gson parses it from JSON: each @SerializedName maps a snake_case key such as
 * bet_status_id onto a camelCase property, and nested JSON objects become BookmakerResponse,
 * BetEventResponse, BetVoteResponse and CouponResponseNew.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.events.CouponResponseNew
import ru.syvevo.entities.response.forecast.BookmakerResponse

/**
 * All properties are non-null vars, so a parsed bet can be edited in place; equality and copy()
 * cover every field, lists included.
 */
data class BetResponseNew(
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
        var coupons: List<CouponResponseNew>
)
