package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class SubscribeStatsUseCaseImpl(
    private val repository: WebSocketRepository
): SubscribeStatsUseCase {
    /**
     * Sends one subscribe command for the stats channel. The same request is the only params entry
     * and the payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug comes from sportId and is sent with it.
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
            message = SocketRequest(command = "subscribe", params = listOf(request), payload = request)
        )
    }
}
