/*
 * Loads one news item by id through NewsSportRepository as a flow. retryCall is applied and
 * upstream work is shifted to the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.news.UINewsDetail
import ru.syvevo.domain.repository.NewsSportRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class NewsDetailUseCaseImpl(
    private val newsDetailRepository: NewsSportRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : NewsDetailUseCase {

    override operator fun invoke(newsId: Int, repeatCount: Long): Flow<UINewsDetail> {
        // Nothing runs until the flow is collected; flowOn placed after retryCall also puts any
        // retries on io.
        return newsDetailRepository.getDetail(newsId)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
