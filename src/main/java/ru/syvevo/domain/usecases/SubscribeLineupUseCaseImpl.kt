package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class SubscribeLineupUseCaseImpl(
    private val repository: WebSocketRepository
): SubscribeLineupUseCase{
    /**
     * Sends one subscribe command for this match's lineup channel. The same request is the sole
     * entry of params and also the payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug is looked up from sportId and sent alongside it.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            type = "match",
            id = matchId,
            sportSlag = sportSlug,
            name = "lineup",
            sportId = sportId,
            messageType = "lineup"
        )
        repository.sendMessage(
            message = SocketRequest(command = "subscribe", params = listOf(request), payload = request)
        )
    }
}
