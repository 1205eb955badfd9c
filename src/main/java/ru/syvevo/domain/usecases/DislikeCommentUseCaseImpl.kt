/*
 * Koin factory use case that passes unVote for an id straight to CommentsRepository and returns
 * its UILikesModel unchanged.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.repository.CommentsRepository

@Factory
class DislikeCommentUseCaseImpl(
    private val repository: CommentsRepository
) : DislikeCommentUseCase {
    override suspend fun unVote(id: Long): UILikesModel {
        return repository.unVote(id)
    }
}
