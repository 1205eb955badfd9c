package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UISingleEventModel

interface GetEventBySlugUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        slug: String,
        sportId: Int?,
        repeatCount: Long = 0L
    ): Flow<UISingleEventModel>
}
