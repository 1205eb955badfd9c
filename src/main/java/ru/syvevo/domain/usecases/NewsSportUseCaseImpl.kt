/*
 * Serves a paged news feed: execute passes filter to NewsSportRepository.getNews, takes the
 * pager's PagingData flow, wraps it with retryCall using repeatCount, and runs the upstream work
 * on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.repository.NewsSportRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class NewsSportUseCaseImpl(
    private val newsSportRepository: NewsSportRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : NewsSportUseCase {

    /**
     * flowOn comes last, so it covers both the repository flow and the retryCall wrapper.
     */
    override fun execute(
        filter: String,
        repeatCount: Long,
    ): Flow<PagingData<UINews>> = newsSportRepository.getNews(filters = filter)
        .flow
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
