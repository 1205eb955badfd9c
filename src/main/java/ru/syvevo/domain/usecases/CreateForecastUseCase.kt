/*
 * Contract for creating a forecast from a request and emitting the created forecast as a flow,
 * with repeatCount defaulting to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UICreateForecastRequest
import ru.syvevo.domain.model.forecast.UICreatedForecastModel

interface CreateForecastUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        request: UICreateForecastRequest,
        repeatCount: Long = 0L
    ): Flow<UICreatedForecastModel>
}
