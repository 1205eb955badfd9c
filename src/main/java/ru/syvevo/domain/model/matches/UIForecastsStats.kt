/*
 * Forecast count for one match and sport, held as non-null integers.
 */
package ru.syvevo.domain.model.matches

data class UIForecastsStats(
    val matchId: Int,
    val sportId: Int,
    val forecastCount: Int
)
