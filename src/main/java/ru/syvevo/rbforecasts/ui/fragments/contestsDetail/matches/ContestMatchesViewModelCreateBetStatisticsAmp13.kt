/*
 * Failure callback for creating a statistics bet. It passes the error and a retry action, which
 * repeats createBetStatisticsAmp with the stored arguments, to the view model's error handler,
 * then shows the error state. Unlike the success path it runs for any contest type. It copies
 * every match with a fresh updatedTimeModel and restores the previous status only on the failed
 * match.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.UIStatisticsCreate

/**
 * Обработчик ошибки создания ставки на статистику: показывает ошибку с возможностью повтора
 * и возвращает матчу прежний статус.
 */
internal class ContestMatchesViewModelCreateBetStatisticsAmp13(
    private val viewModel: ContestMatchesViewModel,
    private val competitionId: Long, private val tourId: Long?, private val sportId: Long,
    private val matchId: Long, private val firstTeamId: Long, private val secondTeamId: Long,
    private val statistics: UIStatisticsCreate, private val contestWithMoney: Boolean,
    private val previousStatus: MatchStatusStatistics?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.errorHandlerUseCase(
            error, repeatEvent = { viewModel.createBetStatisticsAmp(
                competitionId, tourId, sportId, matchId, firstTeamId, secondTeamId, statistics, contestWithMoney
            ) }
        )
        viewModel.showError()
        viewModel._matchesStatistics.update { list ->
            list?.map { match ->
                if (match.id.toInt() != matchId.toInt() && match.id.toLong() != matchId) {
                    match.copy(
                        updatedTimeModel = System.currentTimeMillis().toInt(),
                    )
                } else match.copy(
                    status = previousStatus ?: MatchStatusStatistics.NotParticipated,
                    updatedTimeModel = System.currentTimeMillis().toInt(),
                )
            }
        }
    }

}
