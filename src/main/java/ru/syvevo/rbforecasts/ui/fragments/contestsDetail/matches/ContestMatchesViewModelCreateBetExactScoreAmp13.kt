/*
 * Failure callback for creating an exact-score bet. It gives the error to the view model's error
 * handler together with a retry action, shows the error state, and, for exact-score contests only,
 * puts back the status the match had before the attempt. The constructor keeps every argument of
 * the original call so the retry can repeat it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatusExactScore

/**
 * Обработчик ошибки создания ставки на точный счёт: показывает ошибку с возможностью повтора
 * и возвращает матчу прежний статус.
 */
internal class ContestMatchesViewModelCreateBetExactScoreAmp13(
    private val viewModel: ContestMatchesViewModel,
    private val competitionId: Long, private val sportId: Long, private val matchId: Long,
    private val firstTeamId: Long, private val secondTeamId: Long, private val bet: String,
    private val tourId: Long?, private val contestWithMoney: Boolean,
    private val previousStatus: MatchStatusExactScore?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // The retry lambda calls createBetExactScoreAmp again with exactly the stored arguments.
        viewModel.errorHandlerUseCase(
            error, repeatEvent = { viewModel.createBetExactScoreAmp(
                competitionId, sportId, matchId, firstTeamId, secondTeamId, bet, tourId, contestWithMoney
            ) }
        )
        viewModel.showError()
        if (viewModel.contestType == ContestMechanicalType.EXACT_SCORE.id) {
            viewModel._matchesExactScore.update { matches ->
                matches?.map { match ->
                    if (match.id.toInt() == matchId.toInt() || match.id.toLong() == matchId) {
                        // With no saved status, the match falls back to NotParticipated.
                        match.copy(
                            status = previousStatus ?: MatchStatusExactScore.NotParticipated,
                        )
                    } else match
                }
            }
        }
    }

}
