/*
 * Carries a predicted score between two teams in one match; tourId and goalSequence default to
 * null and empty.
 */
package ru.syvevo.domain.model.contests

data class UICreateBetAmp(
    val competitionId: String,
    val sportId: Long,
    val matchId: Long,
    val firstTeamId: Long,
    val secondTeamId: Long,
    val firstTeamScore: Long,
    val secondTeamScore: Long,
    val tourId: Long? = null,
    val goalSequence: List<Int> = emptyList(),
)
