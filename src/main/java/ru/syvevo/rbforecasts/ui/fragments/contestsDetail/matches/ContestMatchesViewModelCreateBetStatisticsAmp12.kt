/*
 * Success callback for creating a statistics bet. After refreshing results, and only for
 * statistics-forecast contests, it finds the match whose Int id equals the bet's matchId. From the
 * bet it picks the statistic result for that match's block by sysName, and uses it to update the
 * block's buttons, the match status and the stored user result. Other matches and a null list are
 * left as they are.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.getStatisticResultItem
import ru.syvevo.domain.model.contests.isUserBet
import ru.syvevo.domain.model.contests.statistics.updateButtonsOfStatisticsBet

/**
 * Обработчик успешно созданной ставки на статистику: обновляет результаты, кнопки блока и статус матча.
 */
internal class ContestMatchesViewModelCreateBetStatisticsAmp12(
    private val viewModel: ContestMatchesViewModel
) : suspend (UIContestAmpBets) -> (Unit) {

    override suspend fun invoke(bets: UIContestAmpBets) {
        viewModel.updateResults()
        if (viewModel.contestType == ContestMechanicalType.STATISTICS_FORECASTS.id) {
            viewModel._matchesStatistics.update { list ->
                list?.map { match ->
                    if (match.id.toInt() == bets.matchId) {
                        // statisticBet is null when the bet carries no statistics; a match without
                        // a block passes a null sysName to the lookup.
                        val statisticBet = bets.statistics?.getStatisticResultItem(
                            match.block?.sysName
                        )
                        // userForecast becomes true even when the status ends up Default.
                        match.copy(
                            block = match.block?.updateButtonsOfStatisticsBet(statisticBet),
                            competitionId = bets.competitionId.toLong(),
                            tourId = bets.id,
                            status = if (statisticBet?.isUserBet == true) {
                                // Participate only when the found result has isUserBet true; a
                                // null result or false gives Default.
                                MatchStatusStatistics.Participate
                            } else
                                MatchStatusStatistics.Default,
                            userForecast = true,
                            userStatisticsResult = statisticBet
                        )
                    } else match
                }
            }
        }
    }

}
