/*
 * Passes a vote straight to CommentsRepository and returns its UILikesModel unchanged, adding no
 * dispatcher switch, validation or retry.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.repository.CommentsRepository

@Factory
class LikeCommentUseCaseImpl(
    private val repository: CommentsRepository
): LikeCommentUseCase {

    override suspend fun vote(id: Long, type: String): UILikesModel {
        return repository.vote(id, type)
    }
}
