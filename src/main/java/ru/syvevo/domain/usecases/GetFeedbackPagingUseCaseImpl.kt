/*
 * Forwards manual feedback paging to FeedbackRepository and wraps the flow with
 * retryCall(repeatCount); flowOn runs both upstream steps on the provider's io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.repository.FeedbackRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetFeedbackPagingUseCaseImpl(
    private val repository: FeedbackRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetFeedbackPagingUseCase {
    /**
     * The query arguments reach the repository unchanged, and repeatCount is used only by
     * retryCall.
     */
    override fun execute(
        limit: Int,
        page: Int,
        sort: String,
        filter: String,
        id: Long,
        repeatCount: Long
    ): Flow<List<UIFeedbackModel>> =
        repository.getFeedbackManualPaging(limit, page, sort, filter, id).retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
