/*
 * Single no-argument, no-result invoke contract for closing the websocket connection.
 */
package ru.syvevo.domain.usecases

interface DisconnectWebSocketUseCase {

    operator fun invoke()

}
