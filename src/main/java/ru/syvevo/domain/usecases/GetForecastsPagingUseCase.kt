/*
 * Declares a paged forecast query keyed by filter name-value pairs.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UIForecastModel

/**
 * addThirdItemForViewType defaults to false, also when called through an implementation.
 */
interface GetForecastsPagingUseCase {
    /**
     * Используется для получения прогнозов
     */
    fun getForecasts(filters: Map<String, String>, addThirdItemForViewType: Boolean = false): Flow<PagingData<UIForecastModel>>
}
