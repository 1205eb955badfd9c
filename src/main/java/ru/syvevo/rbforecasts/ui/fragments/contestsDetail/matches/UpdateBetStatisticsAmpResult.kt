/*
 * Applies a successful statistics-forecast bet response. After updateResults, for
 * STATISTICS_FORECASTS contests each row tied to the response by response matchId, caller matchId
 * or contestBetId gets the statistic result that belongs to its block, its block buttons refreshed
 * from that result, and a Participate or Default status.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.getStatisticResultItem
import ru.syvevo.domain.model.contests.isUserBet
import ru.syvevo.domain.model.contests.statistics.updateButtonsOfStatisticsBet

internal fun ContestMatchesViewModel.updateBetStatisticsAmpResult(
    item: UIContestAmpBets,
    matchId: Long?,
    contestBetId: String,
) {
    updateResults()
    if (contestType == ContestMechanicalType.STATISTICS_FORECASTS.id) {
        _matchesStatistics.update { list ->
            list?.map {
                if (
                    (it.id == item.matchId) ||
                    (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
                ) {
                    // The result is picked by the row block's sysName; a missing block or
                    // statistics list yields null.
                    val statisticResult = item.statistics?.getStatisticResultItem(
                        it.block?.sysName
                    )
                    // Status is Participate only when a result exists and isUserBet holds; winBet
                    // stores that result even when it is null.
                    it.copy(
                        competitionId = item.competitionId.toLongOrNull(),
                        status = if (statisticResult != null && statisticResult.isUserBet) {
                            MatchStatusStatistics.Participate
                        } else {
                            MatchStatusStatistics.Default
                        },
                        hasResult = true,
                        block = it.block?.updateButtonsOfStatisticsBet(statisticResult),
                        winBet = statisticResult,
                    )
                } else {
                    it
                }
            }
        }
    }
}
