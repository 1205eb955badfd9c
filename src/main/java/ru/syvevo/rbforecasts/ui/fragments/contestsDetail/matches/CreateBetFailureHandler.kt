/*
 * Handles a failed bet creation for both contest mechanics. It registers a retry of createBet with
 * the same arguments and shows an error. It then resets the matching item's status: in
 * _matchesExactScore for EXACT_SCORE contests, and in _matches1x2 otherwise.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.rbforecasts.extensions.getRepeatCount

class CreateBetFailureHandler(
    private val viewModel: ContestMatchesViewModel,
    private val id: Long,
    private val oddsEventId: Long,
    private val contestId: Long,
    private val bet: String,
    private val tourId: Long?,
    private val contestWithMoney: Boolean,
    private val prevExactScoreStatus: MatchStatusExactScore?,
    private val prev1x2Status: MatchStatus1x2?
) {
    suspend operator fun invoke(e: Throwable) {
        // The retry takes the repeat count from the lambda's argument through getRepeatCount and
        // passes it to createBet as its last parameter.
        viewModel.errorHandlerUseCase(e, repeatEvent = {
            viewModel.createBet(id, oddsEventId, contestId, bet, tourId, contestWithMoney, it.getRepeatCount())
        })
        viewModel.showError()
        // Every contest type other than EXACT_SCORE, not only W1_X_W2, falls through to the 1x2
        // list.
        if (viewModel.contestType == ContestMechanicalType.EXACT_SCORE.id) {
            viewModel._matchesExactScore.update { list ->
                list?.map { match ->
                    return@map if (match.id.toLong() == id) {
                        // A null previous status falls back to NotParticipated, and the same
                        // fallback applies in the 1x2 branch.
                        match.copy(
                            status = prevExactScoreStatus ?: MatchStatusExactScore.NotParticipated
                        )
                    } else {
                        match
                    }
                }
            }
        } else {
            viewModel._matches1x2.update { list ->
                list?.map { match ->
                    return@map if (match.id.toLong() == id) {
                        match.copy(
                            status = prev1x2Status ?: MatchStatus1x2.NotParticipated
                        )
                    } else {
                        match
                    }
                }
            }
        }
    }
}
