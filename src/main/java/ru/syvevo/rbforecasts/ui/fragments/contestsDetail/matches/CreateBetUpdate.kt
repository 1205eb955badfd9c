/*
 * Applies a created bet after results are refreshed through updateResults. It finds the item whose
 * id equals the response's eventId and marks it as participating and visible with the returned bet
 * id. EXACT_SCORE contests update _matchesExactScore, and every other type updates _matches1x2.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.UIContestBets

class CreateBetUpdate(
    private val viewModel: ContestMatchesViewModel,
    private val bet: String
) {
    suspend operator fun invoke(bets: UIContestBets) {
        viewModel.updateResults()
        if (viewModel.contestType == ContestMechanicalType.EXACT_SCORE.id) {
            viewModel._matchesExactScore.update { list ->
                list?.map { match ->
                    return@map if (match.id.toLong() == bets.eventId) {
                        // The status uses the bet text from the response, but firstTeamScore is
                        // set from the bet string passed to this class's constructor.
                        match.copy(
                            userBetId = bets.id,
                            matchStatus = MatchStatusExactScore.PARTICIPATE(bets.bet),
                            firstTeamScore = bet,
                            isVisible = true
                        )
                    } else {
                        match
                    }
                }
            }
        } else {
            viewModel._matches1x2.update { list ->
                list?.map { match ->
                    return@map if (match.id.toLong() == bets.eventId) {
                        // The response's bet text goes through extractBet before being wrapped in
                        // PARTICIPATE, unlike the exact-score branch, which wraps it directly.
                        match.copy(
                            userBetId = bets.id,
                            matchStatus = MatchStatus1x2.PARTICIPATE(viewModel.extractBet(bets.bet)),
                            isVisible = true
                        )
                    } else {
                        match
                    }
                }
            }
        }
    }
}
