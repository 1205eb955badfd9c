/*
 * Pairs two team ids with a score for each; the tour, competition, match and sport ids are
 * optional and stay null unless given.
 */
package ru.syvevo.domain.model.contests

data class UpdateAmpBet(
	val firstTeamId: Long,
	val secondTeamId: Long,
	val firstTeamScore: Long,
	val secondTeamScore: Long,
	val tourId: Long? = null,
	val competitionId: Long? = null,
	val matchId: Long? = null,
	val sportId: Long? = null
)
