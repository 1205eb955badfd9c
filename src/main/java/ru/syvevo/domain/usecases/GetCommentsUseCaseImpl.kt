/*
 * Streams every comment for an id straight from the repository, adding only retry and dispatcher
 * handling.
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
class GetCommentsUseCaseImpl(
    private val repository: CommentsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetCommentsUseCase {

    override operator fun invoke(
        id: Long,
        isApproved: Boolean,
        repeatCount: Long,
    ): Flow<List<UICommentModel>> =
        repository.getComments(id).retryCall(
            repeatCount
        )
            .flowOn(dispatcher.io)

}
