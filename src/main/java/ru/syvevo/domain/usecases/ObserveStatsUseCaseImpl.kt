/*
 * Implements ObserveStatsUpdatesUseCase, though the class name leaves out "Updates". invoke
 * returns WebSocketRepository.observeStats with flowOn(io), so upstream collection runs on the io
 * dispatcher and the collector's context is left unchanged.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class ObserveStatsUseCaseImpl(
    private val repository: WebSocketRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ObserveStatsUpdatesUseCase {
    override suspend fun invoke(): Flow<UIStats> =
        repository.observeStats().flowOn(dispatcherProvider.io)
}
