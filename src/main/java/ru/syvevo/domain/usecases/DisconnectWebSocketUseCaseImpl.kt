/*
 * Koin-created use case that, when invoked, only forwards a disconnect request to the
 * WebSocketRepository.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class DisconnectWebSocketUseCaseImpl(
    private val repository: WebSocketRepository
) : DisconnectWebSocketUseCase {
    override fun invoke() {
        repository.disconnect()
    }
}
