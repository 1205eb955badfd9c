package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest

@Factory
class SubscribeInfoUseCaseImpl(
    private val repository: WebSocketRepository
) : SubscribeInfoUseCase {
    override suspend fun invoke(matchId: Int, sportId: Int) {
        // The slug and the numeric sportId are both sent for the same sport.
        val sportSlug = Constants.getSportSlug(sportAnyId = sportId)
        val channel = SocketRequest.ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "info",
            sportId = sportId,
            type = "info"
        )
        // The same channel object fills both channels, as a one-item list, and options.
        repository.sendMessage(
            request = SocketRequest(
                type = "subscribe",
                channels = listOf(channel),
                options = channel
            )
        )
    }

}
