/*
 * Holds predictions and scored forecasts for one competition id, where lists default to empty,
 * flags to false and the id to 0L.
 */
package ru.syvevo.domain.model.contests

data class UIContestPredictionsMine(
    val competitionId: Long = 0L,
    val isParticipating: Boolean = false,
    val predictions: List<UIContestPredictionItem> = emptyList(),
    val scoredForecasts: List<UIContestScoredForecastItem> = emptyList(),
    val historyMissing: Boolean = false
)
