/*
 * Groups ten Float scores for a bookmaker, one per rated aspect, as a data class.
 */
package ru.syvevo.domain.model.bookmaker

data class UICharacteristicsModel(
    val rating: Float,
    val linePre: Float,
    val lineLive: Float,
    val coefficients: Float,
    val userRating: Float,
    val reliability: Float,
    val finance: Float,
    val support: Float,
    val bonuses: Float,
    val tech: Float
)
