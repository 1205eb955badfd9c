/*
 * When an exact-score-style 1x2 bet request fails, hands the error to errorHandlerUseCase with a
 * retry block, shows an error, then rolls the matching 1x2 row back to the status it had before
 * the request. Only W1_X_W2 contests touch _matches1x2.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2

internal fun ContestMatchesViewModel.updateBet1x2AmpError(
    throwable: Throwable,
    contestBetId: String,
    competitionId: Long?,
    sportId: Long?,
    matchId: Long?,
    firstTeamId: Long,
    secondTeamId: Long,
    firstTeamScore: Long,
    secondTeamScore: Long,
    contestWithMoney: Boolean,
    previousStatus: MatchStatus1x2?,
) {
    // The block repeats updateBet1x2Amp with identical arguments; errorHandlerUseCase decides
    // whether and when it runs.
    errorHandlerUseCase.invoke(throwable) {
        updateBet1x2Amp(
            contestBetId = contestBetId,
            competitionId = competitionId,
            sportId = sportId,
            matchId = matchId,
            firstTeamId = firstTeamId,
            secondTeamId = secondTeamId,
            firstTeamScore = firstTeamScore,
            secondTeamScore = secondTeamScore,
            contestWithMoney = contestWithMoney,
        )
    }
    showError()
    // return previous result
    if (contestType == ContestMechanicalType.W1_X_W2.id) {
        // A null list stays null; otherwise every row is mapped and non-matching rows pass through
        // unchanged.
        _matches1x2.update { list ->
            list?.map {
                // A row matches by a non-zero matchId, checked both narrowed to Int and against
                // it.id widened to Long, or by a non-empty contestBetId equal to betIdNew; e.g.
                // matchId 42 restores the row with id 42.
                if (
                    (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
                ) {
                    // A null previousStatus falls back to NotParticipated.
                    it.copy(
                        status = previousStatus ?: MatchStatus1x2.NotParticipated
                    )
                } else {
                    it
                }
            }
        }
    }
}
