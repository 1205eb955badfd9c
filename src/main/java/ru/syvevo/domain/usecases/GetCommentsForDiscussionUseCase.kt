/*
 * Contract for streaming paged comment models for a discussion; execute defaults isApproved to
 * true and repeatCount to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentPagingModel

interface GetCommentsForDiscussionUseCase {
    fun execute(isApproved: Boolean = true, repeatCount: Long = 0): Flow<UICommentPagingModel>
}
