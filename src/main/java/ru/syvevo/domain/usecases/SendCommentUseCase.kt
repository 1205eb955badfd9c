/*
 * Contract for posting a comment on an object, delivered as a flow of comment models.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentModel

interface SendCommentUseCase {
    operator fun invoke(
        parentId: Int?,
        objectId: Int,
        comment: String,
        repeatCount: Long = 0
    ): Flow<UICommentModel>
}
