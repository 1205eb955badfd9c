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
        // The slug and the numeric sport_id are both sent for the same sport.
        val sportSlug = Constants.getSportSlug(sportId = sportId)
        val channel = SocketRequest.ChannelRequest(
            channel = "match",
            id = matchId,
            sport = sportSlug,
            name = "info",
            sport_id = sportId,
            sub_event = "info"
        )
        // The same channel object fills both channels, as a one-item list, and channel.
        repository.sendMessage(
            request = SocketRequest(
                event = "subscribe",
                channels = listOf(channel),
                channel = channel
            )
        )
    }

}
