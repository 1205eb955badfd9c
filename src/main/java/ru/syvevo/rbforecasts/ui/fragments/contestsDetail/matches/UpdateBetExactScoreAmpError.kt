/*
 * Handles a failed exact-score bet request the same way as the 1x2 case: errorHandlerUseCase
 * receives the error with a retry block, an error is shown, and the matching row in
 * _matchesExactScore returns to its earlier status. Nothing is rolled back unless contestType is
 * EXACT_SCORE.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusExactScore

internal fun ContestMatchesViewModel.updateBetExactScoreAmpError(
    throwable: Throwable,
    contestBetId: String,
    competitionId: Long?,
    sportId: Long?,
    matchId: Long?,
    firstTeamId: Long,
    secondTeamId: Long,
    bet: String,
    tourId: Long?,
    contestWithMoney: Boolean,
    previousItemStatus: MatchStatusExactScore?,
) {
    // The retry block re-sends updateBetExactScoreAmp with the same bet string and tourId;
    // errorHandlerUseCase controls whether it runs.
    errorHandlerUseCase.invoke(throwable) {
        updateBetExactScoreAmp(
            contestBetId = contestBetId,
            competitionId = competitionId,
            sportId = sportId,
            matchId = matchId,
            firstTeamId = firstTeamId,
            secondTeamId = secondTeamId,
            bet = bet,
            tourId = tourId,
            contestWithMoney = contestWithMoney,
        )
    }
    showError()
    // return previous result
    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
        _matchesExactScore.update { list ->
            list?.map {
                // Matching needs either a matchId that is non-null and non-zero, or a non-empty
                // contestBetId equal to betIdNew.
                if (
                    (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
                ) {
                    // Without a saved previousItemStatus the row is shown as NotParticipated.
                    it.copy(
                        status = previousItemStatus ?: MatchStatusExactScore.NotParticipated
                    )
                } else {
                    it
                }
            }
        }
    }
}
