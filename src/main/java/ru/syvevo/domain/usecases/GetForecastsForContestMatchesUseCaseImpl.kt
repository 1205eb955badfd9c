/*
 * Forwards contest match forecast requests to ForecastRepository with no retry and no dispatcher
 * switch, so the flow runs in the collector's context unless the repository changes it.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.repository.ForecastRepository

@Factory
class GetForecastsForContestMatchesUseCaseImpl(
    private val forecastRepository: ForecastRepository
) : GetForecastsForContestMatchesUseCase {

    /**
     * tournamentId may be null and is forwarded unchanged.
     */
    override fun getForecastsNew(sportId: Int, userId: String, competitionId: String, tournamentId: Int?
    ): Flow<ForecastNewModel> =
        forecastRepository.getForecastNewModel(sportId, userId, competitionId, tournamentId)
}
