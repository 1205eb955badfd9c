/*
 * Requests a live snapshot of a match from EventsRepository, handing it currentEvent, and returns
 * the repository flow unchanged apart from its dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository

@Factory
class GetMatchLiveSnapshotUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetMatchLiveSnapshotUseCase {
    /**
     * fresh, currentEvent and the ids pass through unchanged, and flowOn moves the work onto io.
     */
    override fun invoke(
        matchId: Int,
        sportId: Int,
        currentEvent: UIEventModel,
        fresh: Boolean
    ): Flow<UIEventModel> = eventsRepository.getMatchLiveSnapshot(
        matchId = matchId,
        sportId = sportId,
        currentEvent = currentEvent,
        fresh = fresh
    ).flowOn(dispatcher.io)
}
