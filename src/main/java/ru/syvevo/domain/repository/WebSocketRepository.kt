/*
 * Declares a socket contract. connect and disconnect are plain calls, and sendMessage sends a
 * SocketRequest. Four suspend observers return Flows of lineups, stats, timeline reviews, or bare
 * Unit signals for raw messages.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.entities.request.websocket.SocketRequest

interface WebSocketRepository {
    suspend fun observeMessages(): Flow<UILineupsNew>
    suspend fun observeStats(): Flow<UIStats>
    suspend fun observeTimeline(): Flow<List<UIMatchReview>>
    suspend fun sendMessage(request: SocketRequest)
    suspend fun observeRawMessages(): Flow<Unit>
    fun connect()
    fun disconnect()
}
