/*
 * Unsubscribes from one match's stats channel through the websocket repository. It builds the same
 * channel request as the stats subscribe use case.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class UnsubscribeStatsUseCaseImpl(
    private val repository: WebSocketRepository
): UnsubscribeStatsUseCase {
    /**
     * Mirror of SubscribeStatsUseCaseImpl, with the command changed to unsubscribe. The request
     * fills both channels and options.
     */
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        // Sport is sent both as this slug and as the raw id.
        val sportSlug = Constants.getSportSlug(sportId)
        val request = ChannelRequest(
            kind = "match",
            matchId = matchId,
            sport = sportSlug,
            view = "stats",
            sportId = sportId,
            type = "stats"
        )
        // Returns Unit, so the caller gets no confirmation from this use case.
        repository.sendMessage(
            request = SocketRequest(type = "unsubscribe", channels = listOf(request), options = request)
        )
    }
}
