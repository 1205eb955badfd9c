/*
 * Implements ObserveLineupUpdatesUseCase by returning WebSocketRepository.observeMessages with
 * flowOn(io). Upstream collection of the socket flow therefore runs on the io dispatcher, while
 * the collector keeps its own context. Koin builds a new instance on each injection.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class ObserveLineupUpdatesUseCaseImpl(
    private val repository: WebSocketRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ObserveLineupUpdatesUseCase {
    override suspend fun invoke(): Flow<UILineupsNew> =
        repository.observeMessages().flowOn(dispatcherProvider.io)
}
