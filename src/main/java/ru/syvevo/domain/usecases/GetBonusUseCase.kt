package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UIBookmakerModel

interface GetBonusUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(id: Long, repeatCount: Long = 0L): Flow<UIBookmakerModel>
}
