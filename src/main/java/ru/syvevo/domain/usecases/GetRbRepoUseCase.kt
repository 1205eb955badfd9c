package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apphosting.UIRbRepoModel

interface GetRbRepoUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L): Flow<UIRbRepoModel>

    fun invokeAmp(repeatCount: Long = 0L): Flow<UIRbRepoModel>
}
