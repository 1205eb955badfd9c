/*
 * Carries one top-stake entry that Gson reads from JSON, with the bookmaker nested as
 * BookmakerTopStakeResponse.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.forecast.BookmakerTopStakeResponse

/**
 * Every property is a nullable val, so callers must allow for absent values.
 */
data class BetTopStakeResponse(
    @SerializedName("bookmaker")
    val bookmaker: BookmakerTopStakeResponse?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("event_date")
    val eventDate: Long?,
    @SerializedName("league")
    val league: String?,
    @SerializedName("odds")
    val odds: Double?,
    @SerializedName("percent")
    val percent: Int?,
    @SerializedName("stake")
    val stake: String?
)
