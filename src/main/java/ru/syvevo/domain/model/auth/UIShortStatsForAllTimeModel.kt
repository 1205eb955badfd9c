/*
 * Immutable all-time betting statistics for display, including profit, outcome counts and
 * percentages, place, expert flag and range text.
 */
package ru.syvevo.domain.model.auth

data class UIShortStatsForAllTimeModel(
    val roi: Double,
    val profit: Long,
    val betsWonPercent: Double,
    val betsLostPercent: Long,
    val betsReturnPercent: Long,
    val betsWinCount: Long,
    val betsLossCount: Long,
    val betsRefundCount: Long,
    val place: Long,
    val expertRating: Boolean,
    val statsRange : String
)
