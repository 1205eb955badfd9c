/*
 * Koin creates a fresh instance per injection, and each invoke calls WebSocketRepository.connect
 * directly, returning nothing.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class ConnectWebSocketUseCaseImpl(
    private val repository: WebSocketRepository
): ConnectWebSocketUseCase {

    override fun invoke() {
        repository.connect()
    }

}
