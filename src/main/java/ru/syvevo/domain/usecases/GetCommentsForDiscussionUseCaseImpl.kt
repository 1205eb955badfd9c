/*
 * Builds one discussion page by merging pinned comments with the regular comment page. Each source
 * is fetched as its own flow, and the pinned flow falls back to an empty list if it fails. combine
 * re-emits whenever either flow emits, using the latest value of both. Pinned comments come first,
 * and regular comments that share a pinned id are dropped so none appears twice.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetCommentsForDiscussionUseCaseImpl(
    private val repository: CommentsRepository,
    private val getPinnedCommentsUseCase: GetPinnedCommentsUseCase,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetCommentsForDiscussionUseCase {

    override fun execute(isApproved: Boolean, repeatCount: Long): Flow<UICommentPagingModel> {

        // Актуальные комментарии
        val commentsFlow =
            repository.getCommentsForDiscussion(3543521L, 1, 5).retryCall(
                repeatCount
            ).flowOn(dispatcher.io)

        // Закрепленные комментарии, при ошибке - пустой список
        val pinnedFlow = getPinnedCommentsUseCase.execute(
            3543521L,
            isApproved,
            1,
            repeatCount
        ).map { it.commentList }.catch { emit(emptyList()) }


        return combine(pinnedFlow, commentsFlow) { pinned, comments ->
            val pinnedList = pinned
            // The id set makes each lookup constant-time. For example, pinned ids {7, 9} and page
            // ids [5, 7, 8] give [7, 9, 5, 8].
            val idsToExclude = pinnedList.map { it.id }.toSet()
            val replyList = comments.commentList.filter {
                !idsToExclude.contains(it.id)
            }
            // copy keeps every other field of the regular page and replaces only its list.
            comments.copy(
                commentList = pinnedList + replyList,
            )
        }
    }
}
