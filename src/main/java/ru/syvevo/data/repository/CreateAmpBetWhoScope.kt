/*
 * Builds a "who_scores" prediction from the entered goal order. Each goal is turned into "home" or
 * "away", and the list is sent through createContestPrediction, with contestAmpBetMapper
 * converting the response as for the 1x2 bet.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.entities.request.contest.ContestPredictionPayload
import ru.syvevo.entities.request.contest.ContestPredictionRequest

internal suspend fun ContestsRepositoryImpl.createAmpBetWhoScope(amp: UICreateBetAmp): UIContestAmpBets {
    // Each goal is either a side marker (1 or 2) or a team id; unknown entries are dropped
    val goalSequence = amp.goalSequence
        .mapNotNull { goal ->
            when {
                // Side markers are checked before team ids, and the non-zero check stops an unset
                // team id from matching a goal of 0. For example, with firstTeamId 57, goals [57,
                // 2, 9] become ["home", "away"].
                goal == 1 || (amp.firstTeamId != 0L && goal.toLong() == amp.firstTeamId) -> "home"
                goal == 2 || (amp.secondTeamId != 0L && goal.toLong() == amp.secondTeamId) -> "away"
                else -> null
            }
        }
    return contestAmpBetMapper.transform(
        createContestPrediction(
            ContestPredictionRequest(
                competitionId = amp.competitionId.toLongOrNull() ?: 0L,
                matchId = amp.matchId,
                sportId = amp.sportId.toInt(),
                mechanic = "who_scores",
                payload = ContestPredictionPayload(goals = goalSequence)
            )
        )
    )
}
