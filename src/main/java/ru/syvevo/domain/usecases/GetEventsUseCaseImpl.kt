/*
 * Loads the event list for a date, an optional sport and an optional status through
 * EventsRepository.getEventNewApi, sorted descending by date_time, and runs it on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventsUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventsUseCase {

    override operator fun invoke(
        currentDate: String,
        sportId: Int?,
        filterStatus: UIStatus?,
        repeatCount: Long
    ): Flow<List<UIEventModel>> {
        // filterStatus?.status turns a null filterStatus into a null status argument. The sort
        // string is fixed, so callers cannot change the order, and retryCall receives false as its
        // second argument.
        return repository.getEventNewApi(
            currentDate = currentDate,
            sportId = sportId,
            status = filterStatus?.status,
            sort = "date_time:DESC"
        )
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }

}
