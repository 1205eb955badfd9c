package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields match JSON keys by property name. The percents are Double, as they may be
 * fractional.
 */
data class ShortStatsResponse(
    val place: Long?,
    val roi: Double?,
    @SerializedName("bets_count")
    val betsCount: Long?,
    val profit: Long?,
    @SerializedName("bets_won_percent")
    val betsWonPercent: Double?,
    @SerializedName("bets_lost_percent")
    val betsLostPercent: Double?,
    @SerializedName("bets_return_percent")
    val betsReturnPercent: Double?
)
