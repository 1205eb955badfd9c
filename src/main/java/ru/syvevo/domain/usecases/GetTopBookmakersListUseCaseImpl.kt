/*
 * Streams the first page of bookmaker reviews from BookmakerRepository for the given sorts and
 * filters, and passes the caller's repeatCount to retryCall. flowOn moves the request and its
 * retries onto the io dispatcher, while the collector receives values in its own context.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetTopBookmakersListUseCaseImpl(
    private val bookmakersRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetTopBookmakersListUseCase {
    override fun invoke(
        sorts: List<String>,
        filters: Map<String, String>,
        repeatCount: Long,
    ): Flow<List<UIBookmakerReviewModel>> {
        // The page is fixed at 1, so this result never includes later pages of the repository
        // listing.
        return bookmakersRepository.getBookmakers(
            page = 1,
            sorts = sorts,
            filters = filters,
        ).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
