/*
 * Contract for feedback entries as a flow of UIFeedbackModel lists; limit, page, sort and filter
 * are required, while id and repeatCount default to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel

interface GetFeedbackPagingUseCase {
    fun execute(
        limit: Int,
        page: Int,
        sort: String,
        filter: String,
        id: Long = 0,
        repeatCount: Long = 0,
    ): Flow<List<UIFeedbackModel>>
}
