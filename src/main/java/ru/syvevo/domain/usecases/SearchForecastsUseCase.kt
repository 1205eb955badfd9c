package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel

interface SearchForecastsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        query: String,
        repeatCount: Long = 0L
    ): Flow<List<UISearchForecastItemModel>>
}
