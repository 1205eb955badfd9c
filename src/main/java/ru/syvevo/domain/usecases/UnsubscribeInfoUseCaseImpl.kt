package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class UnsubscribeInfoUseCaseImpl(
    private val repository: WebSocketRepository
): UnsubscribeInfoUseCase{
    /**
     * Sends one unsubscribe command for the info channel, with the same request as the sole params
     * entry and as the payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug is derived from sportId, as in the subscribe use cases.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            type = "match",
            id = matchId,
            sportSlag = sportSlug,
            name = "info",
            sportId = sportId,
            messageType = "info"
        )
        repository.sendMessage(
            message = SocketRequest(command = "unsubscribe", params = listOf(request), payload = request)
        )
    }
}
