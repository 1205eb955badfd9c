package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

/**
 * Shares keys with ShortStatsAllTime plus bets_count. All three percents accept fractions.
 */
data class ShortStatsResponse(
    @SerializedName("place") val place: Long?,
    @SerializedName("roi") val roi: Double?,
    @SerializedName("bets_count") val betsCount: Long?,
    @SerializedName("profit") val profit: Long?,
    @SerializedName("bets_won_percent") val betsWonPercent: Double?,
    @SerializedName("bets_lost_percent") val betsLostPercent: Double?,
    @SerializedName("bets_return_percent") val betsReturnPercent: Double?,
)
