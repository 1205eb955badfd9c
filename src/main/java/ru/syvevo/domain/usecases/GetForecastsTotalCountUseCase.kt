package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface GetForecastsTotalCountUseCase {
    /**
     * Counts the author's forecasts in period (e.g. "future"), or all of them for null.
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(id: Long, period: String?, repeatCount: Long = 0L): Flow<Int?>
}
