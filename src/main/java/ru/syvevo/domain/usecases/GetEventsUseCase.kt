/*
 * Defines how callers request a flow of event lists for one date.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus

/**
 * sportId and filterStatus default to null, so a call may pass currentDate alone.
 */
interface GetEventsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        currentDate: String,
        sportId: Int? = null,
        filterStatus: UIStatus? = null,
        repeatCount: Long = 0L
    ): Flow<List<UIEventModel>>
}
