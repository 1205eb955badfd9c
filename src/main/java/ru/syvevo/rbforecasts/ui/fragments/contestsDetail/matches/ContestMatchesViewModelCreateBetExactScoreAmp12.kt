/*
 * Success callback for creating an exact-score bet. It refreshes results through the view model,
 * then, for exact-score contests only, rewrites the one match the bet refers to in the exact-score
 * list.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.UIContestAmpBets

/**
 * Обработчик успешно созданной ставки на точный счёт: обновляет результаты и отмечает участие пользователя в матче.
 */
internal class ContestMatchesViewModelCreateBetExactScoreAmp12(
    private val viewModel: ContestMatchesViewModel,
    private val bet: String
) : suspend (UIContestAmpBets) -> Unit {

    /**
     * Inside invoke, bet is the created bet passed to the callback, while this.bet is the string
     * given to the constructor and stored on the match.
     */
    override suspend fun invoke(bet: UIContestAmpBets) {
        viewModel.updateResults()
        if (viewModel.contestType == ContestMechanicalType.EXACT_SCORE.id) {
            // A null list stays null through the safe call, and matches whose Int id differs from
            // the bet's matchId pass through unchanged.
            viewModel._matchesExactScore.update { matches ->
                matches?.map { match ->
                    if (match.id.toInt() == bet.matchId) {
                        // The match takes competition and tour from the bet and shows its score as
                        // first:second; scores 2 and 1 give "2:1".
                        match.copy(
                            competitionId = bet.competitionId.toLong(),
                            tourId = bet.id,
                            matchStatus = MatchStatusExactScore.PARTICIPATE(score = "${bet.firstTeamScore}:${bet.secondTeamScore}"),
                            userForecast = true,
                            bet = this.bet,
                        )
                    } else match
                }
            }
        }
    }

}
