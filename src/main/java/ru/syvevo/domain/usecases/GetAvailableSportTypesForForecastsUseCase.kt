/*
 * Contract for getting forecast sport types as a flow, with a caller-chosen repeatCount.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UILeagueTypeModel

interface GetAvailableSportTypesForForecastsUseCase {
    operator fun invoke(repeatCount: Long): Flow<List<UILeagueTypeModel>>
}
