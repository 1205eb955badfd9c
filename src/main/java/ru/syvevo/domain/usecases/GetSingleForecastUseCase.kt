package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UISingleForecastModel

interface GetSingleForecastUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(forecastId: Long, repeatCount: Long = 0L): Flow<UISingleForecastModel>
}
