/*
 * Fetches the events for the given ids in one unpaged request, then marks each of them with
 * shouldShowUnderLine. The list moves from the repository through map, then retryCall, and is
 * collected upstream on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetEventsByIdsUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventsByIdsUseCase {

    override operator fun invoke(
        filter: List<Long>,
        repeatCount: Long
    ): Flow<List<UIEventModel>> {
        // Ids are joined with commas, so [5, 9] becomes the filter "ids:5,9"; the sort is date
        // ascending and the limit is 100. Because map is above flowOn, the copying also runs on
        // dispatcher.io.
        return repository.getEventsForWithoutPagination(
            filter = "ids:${filter.joinToString(",")}",
            fields = "default,event_eeid,is_top_event,coupons,is_event_of_day,tournament,forecasts_count,participants",
            sort = "date:asc",
            limit = 100
        )
            .map {
                // Every event but the last gets shouldShowUnderLine = true. Three events give
                // true, true, false; a single event gives false.
                it.mapIndexed { index, uiEventModel ->
                    uiEventModel.copy(
                        shouldShowUnderLine = index < it.size - 1
                    )
                }
            }
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
