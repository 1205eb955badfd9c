package ru.syvevo.domain.model.oddsEvent

/**
 * The summary counts of one odds item, each under the number of the API key it comes from.
 */
data class UISummary(
    val summary33: Int,
    val summary36: Int,
    val summary37: Int,
    val summary38: Int,
    val summary39: Int,
    val summary40: Int,
    val summary41: Int,
    val summary42: Int,
    val summary43: Int,
    val summary44: Int,
    val summary45: Int,
    val summary46: Int,
    val summary47: Int,
)
