/*
 * Sends one websocket subscribe message for a match's info and stats channels, plus a third
 * channel that depends on the sport. The sport id becomes a slug, which picks the channel list and
 * is copied into every request.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.request.websocket.SocketRequest.ChannelRequest

@Factory
class SubscribeMatchChannelsUseCaseImpl(
    private val repository: WebSocketRepository
): SubscribeMatchChannelsUseCase{
    override suspend operator fun invoke(matchId: Int, sportId: Int) {
        val sportSlug = Constants.getSportSlug(sportId)
        // Only the tennis and basketball slugs use point-by-point instead of timeline; a tennis
        // slug gives info, stats, point-by-point.
        val eventTypes = if(sportSlug != "tennis" && sportSlug != "basketball"){
            listOf("info", "stats", "timeline")
        }else{
            listOf("info", "stats", "point-by-point")
        }
        // View and type are the same string in each entry.
        val requests = eventTypes.map {
            ChannelRequest(
                kind = "match",
                matchId = matchId,
                sport = sportSlug,
                view = "$it",
                sportId = sportId,
                type = it
            )
        }
        // All three channels go in one message with no options, unlike the single-channel use
        // cases.
        repository.sendMessage(
            request = SocketRequest(type = "subscribe", channels = requests)
        )
    }
}
