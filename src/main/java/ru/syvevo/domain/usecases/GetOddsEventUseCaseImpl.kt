/*
 * Streams odds for an event from the forecast repository, wrapped in retryCall and run on the io
 * dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetOddsEventUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetOddsEventUseCase {

    /**
     * Unlike the other use cases here, retryCall gets false as a second argument. Unlike the newer
     * odds use case, the id "0" is not special-cased.
     */
    override fun invoke(eventId: String, repeatCount: Long): Flow<UIOddsEvent> =
        repository.getOddsEvent(eventId)
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)

}
