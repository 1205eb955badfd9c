package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class UnsubscribeLineupUseCaseImpl(
    private val repository: WebSocketRepository
): UnsubscribeLineupUseCase{
    /**
     * Mirror of SubscribeLineupUseCaseImpl: the request fields are identical and only the command
     * differs. The request is both the single channels entry and the options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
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
            request = SocketRequest(type = "unsubscribe", channels = listOf(request), options = request)
        )
    }
}
