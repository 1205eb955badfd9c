/*
 * Writes a confirmed bet with an amount into the matching 1x2 match of the view model's match
 * list. It refreshes results first and leaves exact-score contests alone.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.UIContestAmpBets

fun ContestMatchesViewModel.applyAmpBet(bets: UIContestAmpBets, matchId: Long?, contestBetId: String) {
    // Results are refreshed before the type check, so this runs for every contest type.
    updateResults()
    // Only W1_X_W2 contests are changed; for any other type the function stops after refreshing
    // results.
    if (contestType == ContestMechanicalType.W1_X_W2.id) {
        // update swaps the whole list atomically; a null list stays null.
        _matches1x2.update { list ->
            list?.map { match ->
                // Матч ищется по id из ответа, по переданному matchId или по идентификатору ставки
                if ((match.id.toInt() == bets.matchId) || (matchId != null && matchId != 0L && (match.id.toInt() == matchId.toInt() || match.id.toInt().toLong() == matchId)) || (contestBetId.isNotEmpty() && match.betIdNew == contestBetId)) {
                    // betId is null when competitionId is not numeric. The score pair is joined
                    // with a colon, for example "2" and "1" become "2:1", before extractBetAmp
                    // parses it. Any match that passes the test is rewritten, not just the first
                    // one.
                    match.copy(
                        betId = bets.competitionId.toLongOrNull(),
                        betStatus1x2 = MatchStatus1x2.PARTICIPATE(extractBetAmp(bets.firstTeamScore + ":" + bets.secondTeamScore)),
                        betWithMoney = true,
                        ampBetDetails = bets
                    )
                } else match
            }
        }
    }
}
