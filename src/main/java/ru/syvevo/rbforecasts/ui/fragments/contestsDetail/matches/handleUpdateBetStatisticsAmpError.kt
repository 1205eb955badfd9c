package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.update

import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.UIStatisticsCreate

/**
 * On failure, hands the error and a retry of the same update to errorHandlerUseCase, then shows an
 * error. It also rolls back matching items to their previous status, or to NotParticipated if none
 * was known.
 */
private suspend fun ContestMatchesViewModel.handleUpdateBetStatisticsAmpError(
    contestBetId: String,
    competitionId: Long?,
    sportId: Long?,
    matchId: Long?,
    statistics: UIStatisticsCreate,
    contestWithMoney: Boolean,
    previousStatus: MatchStatusStatistics?,
    e: Throwable
) {
    errorHandlerUseCase.invoke(e) {
        updateBetStatisticsAmp(
            contestBetId,
            competitionId,
            sportId,
            matchId,
            statistics,
            contestWithMoney
        )
    }
    showError()
    // A null list stays null. Every item gets a new updatedTimeModel, so each copy is unequal to the
    // item it replaces.
    _matchesStatistics.update { currentList ->
        currentList?.map { item ->
          // The item matches either by match id or by bet id
          val shouldUpdate = (matchId != null && matchId != 0L &&
              (item.id.toInt() == matchId.toInt() || item.id.toLong() == matchId)) ||
              (contestBetId.isNotEmpty() && item.betIdNew == contestBetId)

          if (shouldUpdate) item.copy(
                  status = previousStatus ?: MatchStatusStatistics.NotParticipated,
                  updatedTimeModel = System.currentTimeMillis().toInt()
              )
          else item.copy(updatedTimeModel = System.currentTimeMillis().toInt())
      }
    }
}
