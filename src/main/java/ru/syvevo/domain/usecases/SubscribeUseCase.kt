package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIIsSuccessModel

interface SubscribeUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(userId: Long, repeatCount: Long = 0L): Flow<UIIsSuccessModel>
}
