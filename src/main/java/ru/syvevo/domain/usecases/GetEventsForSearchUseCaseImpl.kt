/*
 * Fetches events for one date filter value as a single unpaged list. It is sorted by date
 * ascending and requests the same field set as GetEventsByIdsUseCaseImpl.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventsForSearchUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventsForSearchUseCase {

    override operator fun invoke(filter: String, repeatCount: Long): Flow<List<UIEventModel>> {
        // The caller's filter gets the prefix "date:", so an input X becomes "date:X". The limit
        // is 400 here, against 100 for the id lookup, and no per-item copying follows.
        return repository.getEventsForWithoutPagination(
            filter = "date:$filter",
            fields = "default,event_eeid,is_top_event,coupons,is_event_of_day,tournament,forecasts_count,participants",
            sort = "date:asc",
            limit = 400
        )
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
