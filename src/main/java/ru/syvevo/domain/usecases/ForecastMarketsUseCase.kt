/*
 * Koin factory use case that hands a match id and sport id to EventsRepository and returns its
 * ForecastMarkets flow unchanged.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.domain.repository.EventsRepository

@Factory
class ForecastMarketsUseCase(
    private val repository: EventsRepository
) {
    fun getForecastMarkets(matchId: Int, sportId: Int): Flow<ForecastMarkets> {
        return repository.getForecastMarkets(matchId = matchId, sportId = sportId)
    }
}
