/*
 * Creates a forecast by mapping the UI request to its data form with toData and asking
 * ForecastRepository for a flow of the created model. The flow is wrapped in retryCall with the
 * caller's repeatCount, then flowOn moves all of that upstream work to the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UICreateForecastRequest
import ru.syvevo.domain.model.forecast.UICreatedForecastModel
import ru.syvevo.domain.model.forecast.toData
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class CreateForecastUseCaseImpl (
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
): CreateForecastUseCase {

    /**
     * retryCall sits before flowOn, so retried attempts also run on the io dispatcher, while the
     * collector keeps its own context.
     */
    override fun invoke(
        request: UICreateForecastRequest,
        repeatCount: Long
    ): Flow<UICreatedForecastModel> =
        repository.createForecastRequest(request.toData()).retryCall(
            repeatCount = repeatCount
        ).flowOn(dispatcher.io)

}
