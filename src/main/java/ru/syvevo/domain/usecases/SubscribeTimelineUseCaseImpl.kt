/*
 * Subscribes to one match's timeline channel through the websocket repository. The sport id is
 * mapped to a slug, and both the slug and the raw id go into the request.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class SubscribeTimelineUseCaseImpl(
    private val repository: WebSocketRepository
): SubscribeTimelineUseCase {
    /**
     * Sends one subscribe command for the timeline channel, with the same request in channels and
     * options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        val sportSlug = Constants.getSportSlug(sportId)
        // View and type are both timeline, whatever the sport.
        val request = ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "timeline",
            sportId = sportId,
            type = "timeline"
        )
        // Returns Unit, so callers get no result or confirmation from this use case.
        repository.sendMessage(
            request = SocketRequest(type = "subscribe", channels = listOf(request), options = request)
        )
    }
}
