/*
 * Returns the HTML content for an id from HtmlContentRepository, passed through retryCall with the
 * given repeat count. It is collected upstream on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.htmlcontent.UIHtmlContent
import ru.syvevo.domain.repository.HtmlContentRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetHtmlContentUseCaseImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val repository: HtmlContentRepository,
) : GetHtmlContentUseCase {
    override fun invoke(
        id: Int,
        repeatCount: Long,
    ): Flow<UIHtmlContent> {
        // Here retryCall keeps its default second argument, unlike the bets, contests and
        // forecasts use cases.
        return repository.getHtmlContent(id).retryCall(repeatCount).flowOn(dispatcherProvider.io)
    }
}
