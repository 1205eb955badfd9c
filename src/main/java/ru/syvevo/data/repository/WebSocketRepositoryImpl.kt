/*
 * Turns the WebSocketClient's three incoming streams into domain flows of lineups, timeline events
 * and stats, sending each message to a football or hockey mapper by its sport id. Each observe
 * method wraps one client stream in a cold flow whose collection runs on Dispatchers.IO, so
 * nothing is read until a subscriber collects. Outgoing requests, connect and disconnect go
 * straight to the client.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.websocket.WebSocketClient
import ru.syvevo.data.mapper.websockets.LineupsHokeyMapper
import ru.syvevo.data.mapper.websockets.NewSocketLineupsMapper
import ru.syvevo.data.mapper.websockets.StatsFootballSocketMapper
import ru.syvevo.data.mapper.websockets.StatsHockeySocketMapper
import ru.syvevo.data.mapper.websockets.TimelineEventMapper
import ru.syvevo.data.mapper.websockets.TimelineHockeyEventMapper
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.entities.request.websocket.SocketRequest

@Single
class WebSocketRepositoryImpl(
    private val webSocketClient: WebSocketClient,
    private val socketMapper: NewSocketLineupsMapper,
    private val hockeyMapper: LineupsHokeyMapper,
    private val statsFootballSocketMapper: StatsFootballSocketMapper,
    private val statsHockeySocketMapper: StatsHockeySocketMapper,
    private val timelineEventMapper: TimelineEventMapper,
    private val timelineHockeyEventMapper: TimelineHockeyEventMapper,
) : WebSocketRepository {

    /**
     * A missing response, options or sportId falls back to 1, football. Any other id matches no
     * branch, so that message is dropped. A mapped result whose isEmpty is true is not emitted, so
     * collectors only ever receive non-empty lineups.
     */
    override suspend fun observeMessages(): Flow<UILineupsNew> = flow {
        webSocketClient.messages.collect { response ->
            // Sport id 1 is football (the default), 2 is hockey
            when (response?.options?.sportId ?: 1) {
                1 -> {
                    val lineupsFootball = response?.dataLineupFootball()
                    val mapResponse = socketMapper.transform(lineupsFootball)
                    if (!mapResponse.isEmpty) emit(mapResponse)
                }

                2 -> {
                    val lineupsHockey = response?.dataLineupHockey()
                    val mapResponse = hockeyMapper.transform(lineupsHockey)
                    if (!mapResponse.isEmpty) emit(mapResponse)
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun observeTimeline(): Flow<List<UIMatchReview>> {
        return flow {
            webSocketClient.socketTimelineMessages.collect { response ->
                val sportId = response?.options?.effectiveSportId ?: 1
                // Null data becomes an empty list, so the timeline mapper still runs. Its result
                // is emitted even when there are no events, unlike the lineups and stats flows,
                // which skip empty results.
                val data = response?.data ?: emptyList()
                when (sportId) {
                    1 -> {
                        emit(timelineEventMapper.transform(data))
                    }

                    2 -> {
                        emit(timelineHockeyEventMapper.transform(data))
                    }
                }

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The sport id here is read through effectiveOptions and effectiveSportId and defaults to
     * football. Ids other than 1 and 2 are dropped, and mapped stats with isEmpty true are never
     * emitted.
     */
    override suspend fun observeStats(): Flow<UIStats> {
        return flow {
            webSocketClient.socketStatsMessages.collect { response ->
                when (response?.effectiveOptions?.effectiveSportId ?: 1) {
                    1 -> {
                        val map = statsFootballSocketMapper.transform(response?.dataStatsFootball())
                        if (!map.isEmpty) emit(map)
                    }

                    2 -> {
                        val map = statsHockeySocketMapper.transform(response?.dataStatsHockey())
                        if (!map.isEmpty) emit(map)
                    }
                }

            }
        }.flowOn(Dispatchers.IO)
    }


    override suspend fun sendMessage(request: SocketRequest) {
        webSocketClient.sendMessage(request)
    }

    /**
     * Merge interleaves the three client streams in arrival order. Every element of any stream,
     * null or not, yields one Unit, so a collector learns that a message arrived without any
     * parsing or mapping.
     */
    override suspend fun observeRawMessages(): Flow<Unit> = flow {
        merge(
            webSocketClient.messages,
            webSocketClient.socketStatsMessages,
            webSocketClient.socketTimelineMessages,
        ).collect { emit(Unit) }
    }.flowOn(Dispatchers.IO)

    override fun connect() {
        webSocketClient.connect()
    }

    override fun disconnect() {
        webSocketClient.disconnect()
    }
}
