/*
 * Supplies the detail of one news item, looked up by its slug in the news repository, as a flow
 * with retryCall applied and upstream work moved to the io dispatcher.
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
class GetNewsDetailBySlugUseCaseImpl(
    private val newsDetailRepository: NewsSportRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetNewsDetailBySlugUseCase {

    /**
     * flowOn affects only the operators above it, so the collector still receives items in its own
     * context.
     */
    override fun invoke(newsSlug: String, repeatCount: Long): Flow<UINewsDetail> =
        newsDetailRepository.getDetailBySlug(newsSlug)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
