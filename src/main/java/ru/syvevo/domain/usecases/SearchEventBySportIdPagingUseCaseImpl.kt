/*
 * Builds a paged search of upcoming events. execute asks EventsRepository for matches from the
 * current moment onward, sorted ascending by date_time, then wraps the PagingData flow with
 * retryCall and flowOn(io).
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall
import ru.syvevo.domain.utils.toDateISO8601Format

@Factory
class SearchEventBySportIdPagingUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SearchEventBySportIdPagingUseCase {

    /**
     * gte is computed once, when execute is called. A long-lived or retried flow keeps that
     * original start time. filterStatus and lt are always null here, and retryCall receives false
     * as its second argument.
     */
    override fun execute(
        filter: String?,
        repeatCount: Long,
        sportId: Int?,
    ): Flow<PagingData<UIEventModel>> = repository.getSearchMatchesBySportIdPagingNew(
        sportId = sportId,
        filter = filter,
        filterStatus = null,
        gte = System.currentTimeMillis().toDateISO8601Format(),
        lt = null,
        sort = "date_time:ASC"
    )
        .flow
        .retryCall(repeatCount, false)
        .flowOn(dispatcher.io)
}
