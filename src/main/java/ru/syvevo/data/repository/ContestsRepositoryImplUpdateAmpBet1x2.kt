/*
 * Derives a 1X2 outcome from a score guess, sends it as a "one_x_two" prediction and maps the
 * reply to the UI bet model.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.entities.request.contest.ContestPredictionPayload
import ru.syvevo.entities.request.contest.ContestPredictionRequest

internal suspend fun ContestsRepositoryImpl.updateAmpBet1x2(
    request: UpdateAmpBet
): UIContestAmpBets {
    // Only the two scores are compared: 2–1 gives "1", 0–3 gives "2", and any equal score such as
    // 1–1 gives "X".
    val prediction = when {
        request.firstTeamScore > request.secondTeamScore -> "1"
        request.firstTeamScore < request.secondTeamScore -> "2"
        else -> "X"
    }
    // Missing competition, match or sport ids are sent as 0.
    return contestAmpBetMapper.transform(
        createContestPrediction(
            ContestPredictionRequest(
                competitionId = request.competitionId ?: 0L,
                matchId = request.matchId ?: 0L,
                sportId = request.sportId?.toInt() ?: 0,
                mechanic = "one_x_two",
                payload = ContestPredictionPayload(outcome = prediction)
            )
        )
    )
}
