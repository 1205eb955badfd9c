/*
 * Declares manual comment paging, where the caller passes each page number; approval defaults to
 * true and retries to zero.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentPagingModel

interface GetCommentsPagingManualUseCase {
    fun execute(
        id: Long,
        isApproved: Boolean = true,
        page: Int,
        repeatCount: Long = 0L,
    ): Flow<UICommentPagingModel>
}
