/*
 * Groups competition, optional tour, sport, match and both team ids with a UIStatisticsCreate
 * value.
 */
package ru.syvevo.domain.model.contests

data class UICreateBetStatisticsAmp(
    val competitionId : String,
    val tourId: Long?,
    val sportId: Long,
    val matchId: Long,
    val firstTeamId: Long,
    val secondTeamId : Long,
    val statistics : UIStatisticsCreate
)
