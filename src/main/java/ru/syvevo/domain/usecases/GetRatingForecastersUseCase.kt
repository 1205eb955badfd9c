/*
 * Contract for one page of forecaster ratings for a month range and forecaster type, with
 * repeatCount defaulting to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel

interface GetRatingForecastersUseCase {
    operator fun invoke(
        startOfMonth: String,
        endOfMonth: String,
        forecasterType: ForecasterType,
        page: Int,
        repeatCount: Long = 0
    ): Flow<List<UIRatingForecastersModel>>
}
