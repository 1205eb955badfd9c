/*
 * Streams league type models from ForecastRepository for a map of filters, giving retryCall the
 * caller's repeatCount and isOnly500ServerError set to false. Through flowOn, the repository flow
 * and its retries execute on the io dispatcher.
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
class GetTournamentsTypesUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetTournamentsTypesUseCase {

    override fun invoke(
        filters: Map<String, String>,
        repeatCount: Long,
    ): Flow<List<UILeagueTypeModel>> {
        // The filter map goes to the repository unchanged, and an empty map is passed through as
        // it is.
        return repository.getTournamentsTypes(filters = filters)
            .retryCall(
                repeatCount = repeatCount,
                isOnly500ServerError = false,
            )
            .flowOn(dispatcher.io)
    }
}
