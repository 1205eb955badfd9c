/*
 * Gson fills a forecaster's win, loss and return counts from the matching JSON keys.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class ForecasterShortStatsResponse(
    @SerializedName("wins")
    val wins: Long,
    @SerializedName("losses")
    val losses: Long,
    @SerializedName("returns")
    val returns: Long
)
