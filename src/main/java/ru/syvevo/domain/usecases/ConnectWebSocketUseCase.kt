/*
 * Single no-argument, no-result invoke contract for opening the websocket connection.
 */
package ru.syvevo.domain.usecases

interface ConnectWebSocketUseCase {

    operator fun invoke()

}
