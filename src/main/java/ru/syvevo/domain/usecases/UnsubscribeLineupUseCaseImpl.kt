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
     * differs. The request is both the single params entry and the payload.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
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
            message = SocketRequest(command = "unsubscribe", params = listOf(request), payload = request)
        )
    }
}
