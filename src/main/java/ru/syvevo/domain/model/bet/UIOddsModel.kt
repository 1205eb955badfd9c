/*
 * Holds five float odds figures for display; every value is required, with no defaults.
 */
package ru.syvevo.domain.model.bet

data class UIOddsModel(
    val bestWon: Float,
    val avgWon: Float,
    val avgReturn: Float,
    val avgLost: Float,
    val avgAll: Float
)
