/*
 * Writes an accepted bet into the match with the same event id. Exact-score contests keep the raw
 * bet text; all other contest types get it parsed into a 1x2 status.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.UIContestBets

/**
 * Проставляем принятую ставку в матч, к которому она относится.
 */
fun ContestMatchesViewModel.applyBet(bets: UIContestBets, bet: String) {
    // Results are refreshed whatever the contest type.
    updateResults()
    // Only EXACT_SCORE goes to the exact-score list; any other type id falls through to the 1x2
    // list.
    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
        _matchesExactScore.update { list ->
            list?.map { match ->
                if (match.id.toInt() == bets.eventId) {
                    // betIdNew keeps the bet string passed in. applyAmpBet later uses this field
                    // to find the match when contestBetId is not empty.
                    match.copy(
                        betId = bets.id,
                        betStatusExactScore = MatchStatusExactScore.PARTICIPATE(bets.bet),
                        betIdNew = bet,
                        betWithMoney = true
                    )
                } else match
            }
        }
    } else {
        // The bet string is turned into a 1x2 outcome by extractBet; betIdNew is not set in this
        // branch.
        _matches1x2.update { list ->
            list?.map { match ->
                if (match.id.toInt() == bets.eventId) match.copy(
                    betId = bets.id,
                    betStatus1x2 = MatchStatus1x2.PARTICIPATE(extractBet(bets.bet)),
                    betWithMoney = true,
                ) else match
            }
        }
    }
}
