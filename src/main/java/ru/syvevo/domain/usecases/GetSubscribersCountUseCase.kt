package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface GetSubscribersCountUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(userId: Long, repeatCount: Long = 0L): Flow<Int>
}
