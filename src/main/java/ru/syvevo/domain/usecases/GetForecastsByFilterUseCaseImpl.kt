/*
 * Returns forecasts for a filter string from ForecastRepository without changing the filter. The
 * flow goes through retryCall with the given repeat count and its second argument set to false.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetForecastsByFilterUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetForecastsByFilterUseCase {
    override fun invoke(
        filter: String,
        repeatCount: Long,
    ): Flow<List<UIForecastModel>> {
        // flowOn is applied last, so the repository flow and its retries run on dispatcher.io.
        return repository.getForecasts(filter).retryCall(repeatCount, false).flowOn(dispatcher.io)
    }

}
