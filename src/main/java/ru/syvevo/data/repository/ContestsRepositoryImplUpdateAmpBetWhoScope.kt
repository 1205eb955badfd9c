/*
 * Converts an ordered guess of goal scorers into "home"/"away" labels, submits it as a
 * "who_scores" prediction and maps the reply to the UI bet model.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope
import ru.syvevo.entities.request.contest.ContestPredictionPayload
import ru.syvevo.entities.request.contest.ContestPredictionRequest

internal suspend fun ContestsRepositoryImpl.updateAmpBetWhoScope(
    request: UpdateAmpWhoScope
): UIContestAmpBets {
    val goalSequence = request.goalSequence.mapNotNull { scorerTeamId ->
        val firstTeamId = request.firstTeamId
        val secondTeamId = request.secondTeamId
        when {
            // An entry matches as slot 1/2 or as the real team id, and a team id of 0 turns off
            // the id match. Unknown entries are dropped, so with team ids 10 and 20, [1, 20, 7]
            // becomes ["home", "away"].
            scorerTeamId == 1 || (firstTeamId != 0L && scorerTeamId.toLong() == firstTeamId) -> "home"
            scorerTeamId == 2 || (secondTeamId != 0L && scorerTeamId.toLong() == secondTeamId) -> "away"
            else -> null
        }
    }
    return contestAmpBetMapper.transform(
        createContestPrediction(
            ContestPredictionRequest(
                competitionId = request.competitionId ?: 0L,
                matchId = request.matchId ?: 0L,
                sportId = request.sportId?.toInt() ?: 0,
                mechanic = "who_scores",
                payload = ContestPredictionPayload(goals = goalSequence)
            )
        )
    )
}
