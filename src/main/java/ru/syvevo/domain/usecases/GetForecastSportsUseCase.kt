package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface GetForecastSportsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L): Flow<Map<Int, Int>>
}
