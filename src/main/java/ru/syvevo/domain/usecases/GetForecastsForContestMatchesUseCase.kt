package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel

/**
 * Получения списка счетов пользователей и их выборов
 */
interface GetForecastsForContestMatchesUseCase {
    /**
     * tournamentId is the only nullable filter and has no default, so callers pass null
     * explicitly.
     */
    fun getForecastsNew(sportId: Int, userId: String, competitionId: String, tournamentId: Int?)
    : Flow<ForecastNewModel>
}
