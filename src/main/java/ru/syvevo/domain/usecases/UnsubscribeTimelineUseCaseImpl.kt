/*
 * Builds a single-channel unsubscribe request for a match timeline and hands it to the WebSocket
 * repository. The sport id is turned into a slug through Constants before the request is built.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest

@Factory
class UnsubscribeTimelineUseCaseImpl(
    private val repository: WebSocketRepository
) : UnsubscribeTimelineUseCase {
    override suspend fun invoke(matchId: Int, sportId: Int) {
        // Both the slug and the numeric sportId go into the channel, so the request carries the
        // sport in two forms.
        val slug = Constants.getSportSlug(sportId)
        val channel = SocketRequest.ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = slug,
            view = "timeline",
            sportId = sportId,
            type = "timeline"
        )
        // The same channel object goes into both channels and options.
        val request = SocketRequest(
            type = "unsubscribe",
            channels = listOf(channel),
            options = channel
        )
        // Nothing is returned, and any exception thrown by sendMessage reaches the caller.
        repository.sendMessage(request)
    }
}
