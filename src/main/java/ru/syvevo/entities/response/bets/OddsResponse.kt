/*
 * Odds statistics that Gson reads from keys such as best_won and avg_return.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable Float, so callers must allow for a missing statistic.
 */
data class OddsResponse(
        @SerializedName("best_won")
        val bestWon: Float?,
        @SerializedName("avg_won")
        val avgWon: Float?,
        @SerializedName("avg_return")
        val avgReturn: Float?,
        @SerializedName("avg_lost")
        val avgLost: Float?,
        @SerializedName("avg_all")
        val avgAll: Float?
)
