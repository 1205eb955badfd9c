/*
 * Mutable input holder for statistics: two nullable Long team scores and five nullable text
 * fields, all defaulting to null.
 */
package ru.syvevo.domain.model.contests

data class UIStatisticsCreate(
    var firstTeamScore: Long? = null,
    var secondTeamScore: Long? = null,
    var penalty: String? = null,
    var redCards: String? = null,
    var corners: String? = null,
    var yellowCards: String? = null,
    var shotsTarget: String? = null,
)
