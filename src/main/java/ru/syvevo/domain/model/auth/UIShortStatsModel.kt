/*
 * Immutable betting summary holding place, roi, bet count, profit and outcome percentages.
 */
package ru.syvevo.domain.model.auth

data class UIShortStatsModel(
    val place: Long,
    val roi: Double,
    val betsCount: Long,
    val profit: Long,
    val betsWonPercent: Double,
    val betsLostPercent: Long,
    val betsReturnPercent: Long,
)
