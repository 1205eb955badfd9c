package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apps.UIAppsModel

interface GetAppInfoUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(id: Int, repeatCount: Long = 0L): Flow<UIAppsModel>
}
