/*
 * Exposes the tournament table for a scope as the events repository's flow, wrapped in retryCall
 * with the caller's repeatCount and a false flag.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetTournamentTableUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetTournamentTableUseCase {
    override fun invoke(
        scope: Long,
        repeatCount: Long
    ): Flow<List<UITournamentTableItem>> {
        // flowOn comes after retryCall, so both the repository flow and any repeated collection
        // run on the IO dispatcher instead of the collector's context.
        return repository.getTournamentTable(scope).retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
