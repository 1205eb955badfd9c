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
     * entry of channels and also the options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // The slug is looked up from sportId and sent alongside it.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "lineup",
            sportId = sportId,
            type = "lineup"
        )
        repository.sendMessage(
            request = SocketRequest(type = "subscribe", channels = listOf(request), options = request)
        )
    }
}
