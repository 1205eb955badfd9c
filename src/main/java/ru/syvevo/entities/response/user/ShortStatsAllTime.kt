/*
 * Holds a user's all-time short statistics as parsed by Gson, each property bound to its JSON key
 * by SerializedName and nullable, so absent keys may come through as null.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

/**
 * Only roi and bets_won_percent hold fractions here, since the lost and return percents are Long,
 * whereas ShortStatsResponse declares all three as Double.
 */
data class ShortStatsAllTime(
    @SerializedName("roi") val roi: Double?,
    @SerializedName("profit") val profit: Long?,
    @SerializedName("bets_won_percent") val betsWonPercent: Double?,
    @SerializedName("bets_lost_percent") val betsLostPercent: Long?,
    @SerializedName("bets_return_percent") val betsReturnPercent: Long?,
    @SerializedName("bets_win_count") val betsWinCount: Long?,
    @SerializedName("bets_loss_count") val betsLossCount: Long?,
    @SerializedName("bets_refund_count") val betsRefundCount: Long?,
    @SerializedName("place") val place: Long?,
    @SerializedName("expert_rating") val expertRating: Boolean?,
    @SerializedName("stats_range") val statsRange: String?
)
