/*
 * Holds one scored contest forecast; every field has a default, so an instance can be built empty,
 * and nullable fields mark absent values.
 */
package ru.syvevo.domain.model.contests

data class UIContestScoredForecastItem(
    val forecastId: Long = 0,
    val matchId: Long = 0,
    val sportId: Long = 0,
    val tourId: Long? = null,
    val coefficient: Double? = null,
    val outcome: String? = null,
    val moderation: String? = null,
    val profit: Double? = null,
    val isCounted: Boolean = false,
    val submittedAt: String? = null
)
