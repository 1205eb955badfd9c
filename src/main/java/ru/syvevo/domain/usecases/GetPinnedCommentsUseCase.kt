/*
 * Contract for loading one page of pinned comments for an id; isApproved defaults to true and
 * repeatCount to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentPagingModel

interface GetPinnedCommentsUseCase {
    fun execute(id: Long, isApproved: Boolean = true, page: Int, repeatCount: Long = 0): Flow<UICommentPagingModel>
}
