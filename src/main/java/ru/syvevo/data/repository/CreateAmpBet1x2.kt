/*
 * Builds a 1x2 contest prediction from the entered score and returns the mapped bet. The outcome
 * is derived by comparing the two team scores, sent as a "one_x_two" request through
 * createContestPrediction, and the response is converted by contestAmpBetMapper.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.entities.request.contest.ContestPredictionPayload
import ru.syvevo.entities.request.contest.ContestPredictionRequest

internal suspend fun ContestsRepositoryImpl.createAmpBet1x2(amp: UICreateBetAmp): UIContestAmpBets {
    // For example, 2:1 gives "1", 0:3 gives "2" and 1:1 gives "X".
    val outcome = when {
        amp.firstTeamScore > amp.secondTeamScore -> "1"
        amp.firstTeamScore < amp.secondTeamScore -> "2"
        else -> "X"
    }
    return contestAmpBetMapper.transform(
        createContestPrediction(
            ContestPredictionRequest(
                competitionId = amp.competitionId.toLongOrNull() ?: 0L,
                matchId = amp.matchId,
                sportId = amp.sportId.toInt(),
                mechanic = "one_x_two",
                payload = ContestPredictionPayload(outcome = outcome)
            )
        )
    )
}
