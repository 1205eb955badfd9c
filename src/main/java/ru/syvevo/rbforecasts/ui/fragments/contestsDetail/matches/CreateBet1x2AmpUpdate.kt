/*
 * Applies a created 1x2 bet with a score. It first refreshes results through updateResults. Then,
 * for W1_X_W2 contests only, it marks the _matches1x2 item whose id equals bets.matchId as
 * participating and visible, and stores the returned ids and message on it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.UIContestAmpBets

class CreateBet1x2AmpUpdate(
    private val viewModel: ContestMatchesViewModel
) {
    suspend operator fun invoke(bets: UIContestAmpBets) {
        viewModel.updateResults()
        if (viewModel.contestType == ContestMechanicalType.W1_X_W2.id) {
            viewModel._matches1x2.update { list ->
                list?.map { match ->
                    return@map if (match.id.toLong() == bets.matchId) {
                        // The two scores are joined as "first:second" before extractBetAmp builds
                        // the status, so scores 2 and 1 become "2:1".
                        match.copy(
                            userBetId = bets.competitionId.toLong(),
                            ampBetId = bets.id,
                            matchStatus = MatchStatus1x2.PARTICIPATE(viewModel.extractBetAmp("${bets.firstTeamScore}:${bets.secondTeamScore}")),
                            isVisible = true,
                            message = bets
                        )
                    } else {
                        match
                    }
                }
            }
        }
    }
}
