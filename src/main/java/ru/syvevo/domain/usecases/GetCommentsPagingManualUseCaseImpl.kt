/*
 * Loads one comment page by id and page number through retryCall, moves pinned comments to the
 * front and flags the last page. flowOn places the upstream work on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetCommentsPagingManualUseCaseImpl(
    private val repository: CommentsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetCommentsPagingManualUseCase {

    override fun execute(
        id: Long,
        isApproved: Boolean,
        page: Int,
        repeatCount: Long,
    ): Flow<UICommentPagingModel> =
        repository.getCommentsPagingManual(id, page)
            .retryCall(
                repeatCount
            )
            .map { uiCommentPagingModel ->
                val isListLimitReached =
                    uiCommentPagingModel.commentList.size < LIMIT_SIZE
                // Each filter keeps the original order within its group, so [a, pinned b, c]
                // becomes [b, a, c].
                val pinnedList = uiCommentPagingModel.commentList.filter { it.isPinned }
                val replyList = uiCommentPagingModel.commentList.filter { !it.isPinned }
                // A page shorter than LIMIT_SIZE counts as the last page: 7 items sets the flag,
                // 10 do not, and an empty page also ends paging.
                uiCommentPagingModel.copy(
                    commentList = pinnedList + replyList,
                    isTotalEndReached = isListLimitReached,
                )
            }
            .flowOn(dispatcher.io)

    companion object {
        const val LIMIT_SIZE = 10
    }

}
