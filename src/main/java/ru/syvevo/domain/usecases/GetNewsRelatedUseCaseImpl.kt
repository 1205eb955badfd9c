/*
 * Fetches the news items related to a given news id as a flow, retried through retryCall and run
 * on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.repository.NewsSportRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetNewsRelatedUseCaseImpl(
    private val newsSportRepository: NewsSportRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetNewsRelatedUseCase {

    /**
     * An empty list comes through as a normal emission; repeatCount is used only by retryCall.
     */
    override fun invoke(id: Int, repeatCount: Long): Flow<List<UINews>> =
        newsSportRepository.getNewsRelated(id)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
