/*
 * Forwards filter, fields and sort unchanged to EventsRepository.getEventsAll and returns the
 * resulting UIMatchesByLeagues flow after retryCall. All of the upstream work executes on
 * dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventsAllUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventsAllUseCase {
    /**
     * The repeatCount default of 0 is inherited from GetEventsAllUseCase, because Kotlin forbids
     * an override from declaring its own default values.
     */
    override fun execute(
        filter: String?,
        fields: String,
        sort: String?,
        repeatCount: Long,
    ): Flow<UIMatchesByLeagues> {
        return eventsRepository.getEventsAll(
            filter = filter,
            fields = fields,
            sort = sort
        )
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
