/*
 * Applies a successful exact-score bet response to the screen. updateResults runs first, then, for
 * EXACT_SCORE contests only, each row tied to the response is marked as participating with the
 * predicted score and the raw bet string.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.UIContestAmpBets

internal fun ContestMatchesViewModel.updateBetExactScoreAmpResult(
    item: UIContestAmpBets,
    matchId: Long?,
    contestBetId: String,
    bet: String,
) {
    updateResults()
    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
        _matchesExactScore.update { list ->
            list?.map {
                // The response's own matchId is tried first; rows are also matched by the caller's
                // matchId or contestBetId, and both branches write the same copy.
                if (it.id == item.matchId) {
                    // competitionId becomes null when the response text is not numeric; scores 2
                    // and 1 give the status label "2:1".
                    it.copy(
                        competitionId = item.competitionId.toLongOrNull(),
                        status = MatchStatusExactScore.PARTICIPATE("${item.firstTeamScore}:${item.secondTeamScore}"),
                        result = bet,
                        hasResult = true,
                    )
                } else if (
                    (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
                ) {
                    it.copy(
                        competitionId = item.competitionId.toLongOrNull(),
                        status = MatchStatusExactScore.PARTICIPATE("${item.firstTeamScore}:${item.secondTeamScore}"),
                        result = bet,
                        hasResult = true,
                    )
                } else {
                    it
                }
            }
        }
    }
}
