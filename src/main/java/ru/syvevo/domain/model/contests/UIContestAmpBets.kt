/*
 * Carries one user's bet on a match in a competition: team ids, predicted scores, goal sequence
 * and awarded points.
 */
package ru.syvevo.domain.model.contests

/**
 * betType, statistics and the three nullable flags have no defaults, so every caller must pass
 * them.
 */
data class UIContestAmpBets (
    val id: String = "",
    val competitionId: String = "",
    val userId: String = "",
    val sportId: Int = 0,
    val matchId: Int = 0,
    val betType: String?,
    val firstTeamId: Int = 0,
    val secondTeamId: Int = 0,
    val firstTeamScore: Int = 0,
    val secondTeamScore: Int = 0,
    val goalSequence: List<Int> = emptyList(),
    val points: Int = 0,
    val isProcessed: Boolean = true,
    val createdAt: String = "",
    val updatedAt: String? = "",
    val userUpdatedAt: String = "",
    val statistics: UIStatisticsResult?,

    val isDoublePoints: Boolean?,
    val isOnlyCorrectPrediction: Boolean?,
    val isScoringBestResultsBet: Boolean?
)
