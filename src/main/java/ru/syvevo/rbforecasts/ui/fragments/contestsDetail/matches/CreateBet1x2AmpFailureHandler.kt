/*
 * Handles a failed attempt to create a 1x2 bet with a score. It hands the error to the view
 * model's errorHandlerUseCase together with a retry that calls createBet1x2Amp again with the same
 * arguments, then shows an error. For W1_X_W2 contests only, it also resets the status of the
 * matching item in _matches1x2.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2

class CreateBet1x2AmpFailureHandler(
    private val viewModel: ContestMatchesViewModel,
    private val competitionId: Long,
    private val sportId: Long,
    private val matchId: Long,
    private val firstTeamId: Long,
    private val secondTeamId: Long,
    private val firstTeamScore: Long,
    private val secondTeamScore: Long,
    private val tourId: Long?,
    private val contestWithMoney: Boolean,
    private val previousStatus: MatchStatus1x2?
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.errorHandlerUseCase(e, repeatEvent = {
            viewModel.createBet1x2Amp(
                competitionId, sportId, matchId, firstTeamId, secondTeamId, firstTeamScore,
                secondTeamScore, tourId, contestWithMoney
            )
        })
        viewModel.showError()
        if (viewModel.contestType == ContestMechanicalType.W1_X_W2.id) {
            // A null list stays null, and items whose id does not match are returned as they are.
            viewModel._matches1x2.update { list ->
                list?.map { match ->
                    return@map if (match.id == matchId.toInt() || match.id.toLong() == matchId) {
                        // If no previous status was captured, the item gets NotParticipated.
                        match.copy(
                            status = previousStatus ?: MatchStatus1x2.NotParticipated
                        )
                    } else {
                        match
                    }
                }
            }
        }
    }
}
