/*
 * Declares the feedback list query, whose flow may emit a null list or null entries.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel

/**
 * Получение списка отзывов
 */
interface GetFeedbacksUseCase {
    /**
     * id and repeatCount default to 0L, also for calls made on implementations.
     */
    operator fun invoke(
        limit: Int,
        sort: String?,
        filter: String,
        id: Long = 0L,
        repeatCount: Long = 0L,
    ): Flow<List<UIFeedbackModel?>?>
}
