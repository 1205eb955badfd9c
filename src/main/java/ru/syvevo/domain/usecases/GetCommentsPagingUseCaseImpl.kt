/*
 * Builds a comment filter from a post id and approval choice, then returns the repository pager's
 * flow. That flow goes through retryCall and is collected upstream on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetCommentsPagingUseCaseImpl(
    private val repository: CommentsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetCommentsPagingUseCase {
    override fun execute(
        id: Long,
        isApproved: Boolean,
        repeatCount: Long,
    ): Flow<PagingData<UICommentModel>> {
        // For id 7, an approved request gives "post:7" and an unapproved one gives
        // "post:7;status:unapproved".
        val status = if (isApproved)  "" else ";status:unapproved"
        val pager = repository.getCommentsPaging("post:$id$status")
        // Unlike the other use cases here, this one calls retryCall with its default second
        // argument.
        return pager.flow.retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
