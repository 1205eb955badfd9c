/*
 * Loads one forecast by its slug as a flow, wraps the repository flow in retryCall and runs it on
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
internal class GetSingleForecastBySlugUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetSingleForecastBySlugUseCase {

    override fun invoke(forecastSlug: String, repeatCount: Long): Flow<UISingleForecastModel> {
        // Passes false as retryCall's second argument, as the id-based forecast use case does.
        // flowOn moves only the upstream operators, not the collector.
        return repository.getSingleForecastBySlug(forecastSlug).retryCall(repeatCount, false).flowOn(dispatcher.io)
    }
}
