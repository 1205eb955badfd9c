package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UISingleForecastModel

interface GetSingleForecastBySlugUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(forecastSlug: String, repeatCount: Long = 0L): Flow<UISingleForecastModel>
}
