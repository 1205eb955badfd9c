/*
 * Posts a comment by forwarding every argument to the comments repository and adapting the flow it
 * returns, with parentId passed on even when null.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class SendCommentUseCaseImpl(
    private val repository: CommentsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SendCommentUseCase {
    override fun invoke(
        parentId: Int?,
        objectId: Int,
        comment: String,
        repeatCount: Long
    ): Flow<UICommentModel> {
        // retryCall comes before flowOn, so both the repository flow and whatever retryCall adds
        // run on the io dispatcher; repeatCount is 0 when a caller relies on the interface
        // default.
        return repository.sendComment(parentId, objectId, comment).retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
