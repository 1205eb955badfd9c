/*
 * Rolls back a failed bet request. It passes the error to the error handler with a retry action,
 * shows an error, then restores the earlier status of the match that holds that bet.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.rbforecasts.extensions.repeatCount

/**
 * Если запрос на ставку не прошёл, возвращаем матчу прежний статус ставки.
 */
fun ContestMatchesViewModel.revertBet(
    e: Throwable,
    contestBetId: Long,
    oddsEventId: Long,
    bet: String,
    tour: Long?,
    contestWithMoney: Boolean,
    prevExactScoreStatus: MatchStatusExactScore?,
    prev1x2Status: MatchStatus1x2?
) {
    // The retry lambda repeats updateBet with the same arguments. The handler supplies the repeat
    // count through it.repeatCount.
    errorHandlerUseCase.invoke(e) { updateBet(contestBetId, oddsEventId, bet, tour, contestWithMoney, it.repeatCount) }
    showError()
    // The contest type decides which list is restored; any type other than EXACT_SCORE uses the
    // 1x2 list.
    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
        _matchesExactScore.update { list ->
            list?.map { match ->
                if (match.betId == contestBetId) {
                    // Matches are found by betId, not by event id. A null previous status becomes
                    // NotParticipated.
                    match.copy(status = prevExactScoreStatus ?: MatchStatusExactScore.NotParticipated)
                } else {
                    match
                }
            }
        }
    } else {
        _matches1x2.update { list ->
            list?.map { match ->
                if (match.betId == contestBetId) {
                    // Only the status field is reset here; betStatus1x2 and betWithMoney, set by
                    // applyBet, stay as they are.
                    match.copy(status = prev1x2Status ?: MatchStatus1x2.NotParticipated)
                } else {
                    match
                }
            }
        }
    }
}
