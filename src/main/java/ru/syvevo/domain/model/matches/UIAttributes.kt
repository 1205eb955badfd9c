/*
 * Groups a match's sides, competition, forecast counts and time; only forecastStats is non-null.
 */
package ru.syvevo.domain.model.matches

data class UIAttributes(
    val id: Int?,
    val away: UIAway?,
    val home: UIHome?,
    val forecastStats: UIForecastsStats,
    val competition: UICompetition?,
    val dateTime: String?
)
