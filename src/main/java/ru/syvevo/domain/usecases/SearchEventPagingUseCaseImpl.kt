/*
 * Builds a paged event search whose time bound and ordering depend on the requested status. The
 * repository's PagingData flow is then wrapped with retryCall and flowOn(io).
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall
import ru.syvevo.domain.utils.toDateAMPFormat

@Factory
class SearchEventPagingUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SearchEventPagingUseCase {

    /**
     * The gte date here is formatted with toDateAMPFormat, while the by-sport search uses
     * toDateISO8601Format. Either value is fixed at the moment execute runs.
     */
    override fun execute(
        sportId: Int?,
        filter: String?,
        filterStatus: UIStatus?,
        repeatCount: Long
    ) : Flow<PagingData<UIEventModel>> = repository.getSearchMatchesPagingNew(
        sportId = sportId,
        filter = filter,
        filterStatus = filterStatus,
        gte = when(filterStatus){
            // Live, interrupted and upcoming matches are pinned to the current time. Any other
            // status, or null, sends no gte.
            UIStatus.LIVE,
            UIStatus.INTERRUPTED,
            UIStatus.NOT_STARTED -> System.currentTimeMillis().toDateAMPFormat()
            else -> null
        },
        lt = null,
        sort = when(filterStatus){
            // LIVE, INTERRUPTED and NOT_STARTED sort ascending, and IS_OVER sorts descending; any
            // other status or null sends a null sort. For example, IS_OVER gives gte null and sort
            // "date_time:DESC", while LIVE gives the current time and "date_time:ASC".
            UIStatus.LIVE,
            UIStatus.INTERRUPTED,
            UIStatus.NOT_STARTED -> "date_time:ASC"
            UIStatus.IS_OVER -> "date_time:DESC"
            else -> null
        }
    )
        .flow
        .retryCall(repeatCount, false)
        .flowOn(dispatcher.io)
}
