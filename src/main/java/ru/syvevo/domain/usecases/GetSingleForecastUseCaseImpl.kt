/*
 * Loads one forecast by its numeric id as a flow, retried through retryCall and run upstream on
 * the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetSingleForecastUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetSingleForecastUseCase {

    override fun invoke(forecastId: Long, repeatCount: Long): Flow<UISingleForecastModel> {
        // repeatCount goes straight to retryCall, so retryCall alone decides what the count means
        // and which values are valid.
        return repository.getSingleForecast(forecastId).retryCall(repeatCount, false).flowOn(dispatcher.io)
    }
}
