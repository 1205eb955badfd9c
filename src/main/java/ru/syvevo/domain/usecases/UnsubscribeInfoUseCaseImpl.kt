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
     * Sends one unsubscribe command for the info channel, with the same request as the sole channels
     * entry and as the options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug is derived from sportId, as in the subscribe use cases.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "info",
            sportId = sportId,
            type = "info"
        )
        repository.sendMessage(
            request = SocketRequest(type = "unsubscribe", channels = listOf(request), options = request)
        )
    }
}
