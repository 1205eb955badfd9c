/*
 * Subscribes to one match's stats channel through the websocket repository. The sport id is mapped
 * to a slug, and both the slug and the raw id go into the request.
 */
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
     * Sends one subscribe command for the stats channel. The same request is the only channels entry
     * and the options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        val sportSlug = Constants.getSportSlug(sportId)
        // Kind is fixed to match, and view and type are both stats.
        val request = ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "stats",
            sportId = sportId,
            type = "stats"
        )
        // Returns Unit, so callers get no result or confirmation from this use case.
        repository.sendMessage(
            request = SocketRequest(type = "subscribe", channels = listOf(request), options = request)
        )
    }
}
