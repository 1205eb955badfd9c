/*
 * Vote counts for a bet, mapped from JSON by Gson.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for is read into forr, since for is a Kotlin keyword.
 */
data class BetVoteResponse(
        @SerializedName("for")
        var forr: Int,

        @SerializedName("against")
        var against: Int,

        @SerializedName("total")
        var total: Int,

        @SerializedName("voted")
        var voted: Int
)
