/*
 * Pairs two team ids with a goal sequence held as a list of ints; the competition, match, sport
 * and tour ids are optional and default to null.
 */
package ru.syvevo.domain.model.contests

data class UpdateAmpWhoScope(
	val firstTeamId: Long,
	val secondTeamId: Long,
	val goalSequence: List<Int>,
	val competitionId: Long? = null,
	val matchId: Long? = null,
	val sportId: Long? = null,
	val tourId: Long? = null
)
