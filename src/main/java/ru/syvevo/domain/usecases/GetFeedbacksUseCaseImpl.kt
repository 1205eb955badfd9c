/*
 * Fetches feedbacks from FeedbackRepository and passes the flow through retryCall(repeatCount).
 * flowOn moves that upstream work to the io dispatcher, while downstream collection stays in the
 * caller's context.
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
class GetFeedbacksUseCaseImpl(
    private val repository: FeedbackRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetFeedbacksUseCase {
    /**
     * sort may be null and is forwarded as is; null entries in the result are not filtered.
     */
    override fun invoke(
        limit: Int,
        sort: String?,
        filter: String,
        id: Long,
        repeatCount: Long
    ): Flow<List<UIFeedbackModel?>?> =
        repository.getFeedbacks(limit, sort, filter, id).retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
