package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class UnsubscribeStatsUseCaseImpl(
    private val repository: WebSocketRepository
): UnsubscribeStatsUseCase {
    /**
     * Mirror of SubscribeStatsUseCaseImpl, with the command changed to unsubscribe. The request
     * fills both params and payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug is derived from sportId, the same way as when subscribing.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            type = "match",
            id = matchId,
            sportSlag = sportSlug,
            name = "stats",
            sportId = sportId,
            messageType = "stats"
        )
        repository.sendMessage(
            message = SocketRequest(command = "unsubscribe", params = listOf(request), payload = request)
        )
    }
}
