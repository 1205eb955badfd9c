/*
 * Passes WebSocketRepository.observeRawMessages straight through. Unlike the other socket
 * observers it adds no flowOn, so any dispatcher switch is left to the repository or the
 * collector.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class ObserveSocketUpdatesUseCaseImpl(
    private val repository: WebSocketRepository
) : ObserveSocketUpdatesUseCase {
    override suspend fun invoke(): Flow<Unit> = repository.observeRawMessages()
}
