/*
 * Loads a page of comments for a discussion from the comments repository, applying retryCall and
 * the io dispatcher to the resulting flow.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetPinnedCommentsUseCaseImpl(
    private val repository: CommentsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetPinnedCommentsUseCase {
    override fun execute(
        id: Long,
        isApproved: Boolean,
        page: Int,
        repeatCount: Long
    ): Flow<UICommentPagingModel> {
        // The repository receives id and page plus a fixed third argument of 1, so callers cannot
        // vary that value through this method.
        return repository.getCommentsForDiscussion(id, page, 1)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
