package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface GetBonusPostIdUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(id: Long, repeatCount: Long = 0L): Flow<Int>
}
