package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetTopEventsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(dateTime: String, repeatCount: Long = 0L): Flow<List<UIEventModel>>
}
