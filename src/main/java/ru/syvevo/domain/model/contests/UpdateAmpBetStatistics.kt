/*
 * Wraps a UIStatisticsCreate value with optional competition, match, sport and tour ids that
 * default to null.
 */
package ru.syvevo.domain.model.contests

data class UpdateAmpBetStatistics(
	val statistics: UIStatisticsCreate,
	val competitionId: Long? = null,
	val matchId: Long? = null,
	val sportId: Long? = null,
	val tourId: Long? = null
)
