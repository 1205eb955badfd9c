/*
 * Declares an invokable use case that streams the full comment list for an id, with default
 * approval and retry settings.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentModel

interface GetCommentsUseCase {
    operator fun invoke(
        id: Long,
        isApproved: Boolean = true,
        repeatCount: Long = 0L,
    ): Flow<List<UICommentModel>>
}
