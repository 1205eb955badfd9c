/*
 * Provides the newer odds model for an event. The id "0" is a special case that skips the
 * repository entirely.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetOddsEventNewUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetOddsEventNewUseCase {

    override fun invoke(eventId: String, repeatCount: Long): Flow<UIOddsEventNew> {
        // This is an exact string match: "0" yields one default UIOddsEventNew and completes, with
        // no retry or dispatcher switch, while "00" or " 0" still go to the repository.
        if(eventId == "0"){
            return flowOf(UIOddsEventNew())
        }
        return repository.getOddsEventNew(eventId)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
