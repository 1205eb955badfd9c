/*
 * Contract for removing a vote from a comment, returning updated likes.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.comments.UILikesModel

interface DislikeCommentUseCase {
    suspend fun unVote(id: Long): UILikesModel
}
