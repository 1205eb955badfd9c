/*
 * Counts forecasts through ForecastRepository, wraps the flow in retryCall(repeatCount) and runs
 * it on the io dispatcher through flowOn.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetForecastsTotalCountUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetForecastsTotalCountUseCase {
    /**
     * period may be null, and so may the emitted count; both pass through unchanged.
     */
    override fun invoke(id: Long, period: String?, repeatCount: Long): Flow<Int?> =
        repository.getForecastsCount(id, period).retryCall(repeatCount).flowOn(dispatcher.io)
}
