package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class UnsubscribeMatchChannelsUseCaseImpl(
    private val repository: WebSocketRepository
): UnsubscribeMatchChannelsUseCase{
    /**
     * Sends one unsubscribe message listing every channel, with no options, like the subscribe
     * message.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        val sportSlug = Constants.getSportSlug(sportId)
        // Same channel set as SubscribeMatchChannelsUseCaseImpl
        val eventTypes = if(sportSlug != "tennis" && sportSlug != "basketball"){
            // Any slug other than tennis or basketball lands in this branch.
            listOf("info", "stats", "timeline")
        }else{
            listOf("info", "stats", "point-by-point")
        }
        // Channel view and type are the same string for each entry.
        val requests = eventTypes.map {
            ChannelRequest(
                kind = "match",
                matchId = matchId,
                sport = sportSlug,
                view = it,
                sportId = sportId,
                type = it
            )
        }
        repository.sendMessage(
            request = SocketRequest(type = "unsubscribe", channels = requests)
        )
    }
}
