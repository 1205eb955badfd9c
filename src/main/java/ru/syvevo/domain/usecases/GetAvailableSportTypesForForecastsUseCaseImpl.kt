/*
 * Fetches forecast sport types from the forecast repository. It applies retryCall with the
 * caller's repeatCount and false, then shifts upstream work onto the provider's io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetAvailableSportTypesForForecastsUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetAvailableSportTypesForForecastsUseCase {
    override fun invoke(repeatCount: Long): Flow<List<UILeagueTypeModel>> {
        // flowOn comes last, so both the repository flow and the retryCall wrapper run on io.
        return repository.getSportTypes().retryCall(repeatCount, false).flowOn(dispatcher.io)
    }
}
