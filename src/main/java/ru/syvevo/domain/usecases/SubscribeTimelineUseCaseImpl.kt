package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class SubscribeTimelineUseCaseImpl(
    private val repository: WebSocketRepository
): SubscribeTimelineUseCase {
    /**
     * Sends one subscribe command for the timeline channel, with the same request in params and
     * payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // No tennis or basketball check is made here, so the timeline name is sent for any sport.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            type = "match",
            id = matchId,
            sportSlag = sportSlug,
            name = "timeline",
            sportId = sportId,
            messageType = "timeline"
        )
        repository.sendMessage(
            message = SocketRequest(command = "subscribe", params = listOf(request), payload = request)
        )
    }
}
