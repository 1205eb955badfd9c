/*
 * Loads one event by numeric id and optional sport id as a UISingleEventModel flow, collected
 * upstream on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventUseCase {

    override operator fun invoke(eventId: Int, sportId: Int?, repeatCount: Long,): Flow<UISingleEventModel> {
        // retryCall gets false as a second argument here, as in GetEventsUseCaseImpl, while the
        // slug-based use cases call it with repeatCount alone.
        return repository.getEvent(eventId = eventId, sportId = sportId)
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
