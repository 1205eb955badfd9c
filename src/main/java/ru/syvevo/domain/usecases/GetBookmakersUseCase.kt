package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBookmaker

interface GetBookmakersUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    fun invokeAll(repeatCount: Long = 0L): Flow<List<UIBookmaker>>
}
