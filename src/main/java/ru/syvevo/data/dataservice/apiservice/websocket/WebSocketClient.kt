/*
 * Keeps one OkHttp WebSocket open to a match-center gateway, holds outgoing requests until it
 * opens, and routes incoming JSON onto three shared flows. sendMessage serializes a request and
 * either sends it at once or queues it and calls connect. onOpen sends the queued requests under
 * the same lock, sets the connected flag and starts a 30-second ping coroutine. Incoming text is
 * first read as a small header so pongs and acknowledgements can be dropped, then decoded as a
 * stats, timeline or general response. Failure and close callbacks for the current socket, and
 * disconnect, reset both flags and stop the pings.
 */
package ru.syvevo.data.dataservice.apiservice.websocket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.entities.request.websocket.SocketRequest
import ru.syvevo.entities.response.websocket.SocketResponse
import ru.syvevo.entities.response.websocket.stats.SocketStatsResponse
import ru.syvevo.entities.response.websocket.timeline.MatchTimelineResponse

class WebSocketClient(
    private val okHttpClient: OkHttpClient,
    private val dataStoreService: DataStoreService,
    private val gson: Gson
) {
    private var webSocket: WebSocket? = null
    /**
     * These flags are volatile because OkHttp's callback threads write them while callers and the
     * ping coroutine read them. Together they make connect() do nothing while a connection is open
     * or a handshake is still pending.
     */
    @Volatile private var isConnected = false
    @Volatile private var isConnecting = false

    /**
     * Holds the keepalive coroutine. onOpen replaces it, and every close path and disconnect
     * cancel it.
     */
    private var pingJob: Job? = null

    // General socket messages
    private val _messages = MutableSharedFlow<SocketResponse>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * All three flows buffer 64 items and drop the oldest when full, so tryEmit never suspends or
     * fails. With replay 0, an update emitted while nothing is collecting is lost.
     */
    val messages: SharedFlow<SocketResponse> = _messages.asSharedFlow()

    // Stats and timeline updates
    private val _socketStatsMessages = MutableSharedFlow<SocketStatsResponse>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val socketStatsMessages: SharedFlow<SocketStatsResponse> = _socketStatsMessages.asSharedFlow()

    private val _socketTimelineMessages = MutableSharedFlow<MatchTimelineResponse>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val socketTimelineMessages: SharedFlow<MatchTimelineResponse> = _socketTimelineMessages.asSharedFlow()

    // Queued list of requests when socket is opening or closed
    private val messageQueue = mutableListOf<SocketRequest>()

    /**
     * The request is built lazily on the first connect, so the user agent is read once and reused
     * for every later reconnect.
     */
    private val request: Request by lazy {
        Request
            .Builder()
            .url("wss://api-socket-gateway.example/v1/match-center")
            .header("App-Type", "rb")
            .header("App-Os", "android")
            .header("User-Agent", dataStoreService.getUserAgent())
            .build()
    }

    /**
     * Each call that passes the guard replaces the webSocket reference. The callbacks below
     * compare their socket with this reference, so events from a replaced socket are ignored.
     */
    fun connect() {
        if (isConnected || isConnecting) {
            return
        }

        isConnecting = true

        Log.d("SOCKET_LOG", "Connecting WebSocket to ${request.url}")

        webSocket = okHttpClient
            .newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Take the queue of waiting messages and send them
                    synchronized(messageQueue) {
                        // The queue is copied, cleared and sent under the same lock sendMessage
                        // uses, and the connected flag is set only afterwards, so queued requests
                        // go out before any new ones.
                        val messagesCopy = messageQueue.toList()
                        messageQueue.clear()
                        Log.d("SOCKET_LOG", "Sending queued requests count: ${messagesCopy.size}")
                        messagesCopy.forEach { message ->
                            val json = gson.toJson(message)
                            Log.d("SOCKET_LOG", "Sending queued request: $json")
                            webSocket.send(json)
                        }
                        isConnected = true
                        isConnecting = false
                    }
                    startPingTimer()
                    Log.d("SOCKET_LOG", "WebSocket Connected / Opened. URL: ${request.url}")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.d("SOCKET_LOG", "Received message: $text")
                    dispatchMessage(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // A failure from a socket that disconnect or a newer connect has already
                    // replaced must not clear the flags or stop the pings of the current
                    // connection.
                    if (webSocket !== this@WebSocketClient.webSocket) return
                    isConnected = false
                    isConnecting = false
                    stopPingTimer()
                    Log.d("SOCKET_LOG", "WebSocket Failure: ${t.message}", t)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // The server's close frame is answered with normal-closure code 1000 before
                    // the identity check, so a replaced socket also finishes its closing
                    // handshake.
                    webSocket.close(1000, null)
                    if (webSocket !== this@WebSocketClient.webSocket) return
                    isConnected = false
                    isConnecting = false
                    stopPingTimer()
                    Log.d("SOCKET_LOG", "WebSocket Closing: code=$code, reason=$reason")
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    if (webSocket !== this@WebSocketClient.webSocket) return
                    isConnected = false
                    isConnecting = false
                    stopPingTimer()
                    Log.d("SOCKET_LOG", "WebSocket Closed: code=$code, reason=$reason")
                }
            })
    }

    private fun startPingTimer() {
        pingJob?.cancel()
        pingJob = CoroutineScope(Dispatchers.IO).launch {
            // The loop waits before it sends anything, so the first ping goes out 30000 ms after
            // the open.
            while (isActive && isConnected) {
                delay(30000)
                if (!isConnected) break // ⛔ Останавливаем цикл, если уже закрылись
                val pingMsg = """{"type":"ping"}"""
                webSocket?.send(pingMsg)
                Log.d("SOCKET_LOG", "Sent PING keepalive to server")
            }
        }
    }

    private fun stopPingTimer() {
        pingJob?.cancel()
        pingJob = null
    }

    /**
     * Each message is parsed twice: first into the header to pick a route, then into the full
     * response type. Any Gson or parsing exception is logged and the message is dropped.
     */
    private fun dispatchMessage(text: String) {
        try {
            val header = gson.fromJson(text, SocketTypeHeader::class.java)
            if (header?.type == "pong") {
                Log.d("SOCKET_LOG", "PONG received from server")
                return
            }

            // Check if this is a standard acknowledgement message to an action
            if (header?.type == "subscribed" || header?.type == "unsubscribed" || header?.result != null) {
                // Any message carrying a result field, true or false, counts as an acknowledgement
                // and is never emitted.
                Log.d("SOCKET_LOG", "ACK / Confirmation message received: $text")
                return
            }

            // Routing based on channel (or options) view / type and event name
            val viewStr = (header?.channel?.view ?: "").ifEmpty { header?.options?.view ?: "" }
            val typeStr = (header?.channel?.type ?: "").ifEmpty { header?.options?.type ?: "" }
            val event = header?.event ?: ""

            // Channel fields win unless they are empty, and then the options fields are used. For
            // example, channel.view "" with options.view "stats" gives viewStr "stats". Event
            // names match by substring, so "match_timeline_update" counts as timeline.
            val isTimeline = viewStr == "timeline" || typeStr == "timeline" || event.contains("timeline")
            val isStats = viewStr == "stats" || typeStr == "stats" || event.contains("stats")

            Log.d("SOCKET_LOG", "Dispatching update - isTimeline: $isTimeline, isStats: $isStats, event: $event, view: $viewStr")

            // Stats is checked first, so a message that qualifies as both, such as an event
            // "timeline_stats", goes to the stats flow.
            if (isStats) {
                _socketStatsMessages.tryEmit(gson.fromJson(text, SocketStatsResponse::class.java))
            } else if (isTimeline) {
                _socketTimelineMessages.tryEmit(gson.fromJson(text, MatchTimelineResponse::class.java))
            } else {
                _messages.tryEmit(gson.fromJson(text, SocketResponse::class.java))
            }
        } catch (e: Exception) {
            Log.d("SOCKET_LOG", "Error dispatching message: ${e.message}", e)
        }
    }

    /**
     * The connected check and the enqueue run under the lock that onOpen holds while it flushes.
     * So a request either joins that flush or is sent after it, and it is never sent ahead of
     * older queued requests.
     */
    fun sendMessage(request: SocketRequest) {
        val json = gson.toJson(request)
        Log.d("SOCKET_LOG", "sendMessage: $json (isConnected: $isConnected)")
        synchronized(messageQueue) {
            if (isConnected && webSocket != null) {
                webSocket?.send(json)
            } else {
                messageQueue.add(request)
                // While a handshake is pending, connect returns at once, so many queued requests
                // start only one connection.
                connect()
            }
        }
    }

    /**
     * The flags are cleared first, so the ping loop stops and new sendMessage calls queue instead
     * of writing to the closing socket.
     */
    fun disconnect() {
        Log.d("SOCKET_LOG", "Disconnecting WebSocket")
        isConnected = false
        isConnecting = false
        stopPingTimer()
        synchronized(messageQueue) {
            // Requests queued before the disconnect are discarded, so the next connection does not
            // replay them.
            messageQueue.clear()
        }
        webSocket?.close(1000, "Closing the connection of WebSocket")
        // Clearing the reference makes any later callbacks from the closed socket fail the
        // identity check.
        webSocket = null
    }

    /**
     * This is the minimal shape read only for routing. Because every field is nullable with a
     * default, absent JSON keys become null rather than errors.
     */
    private data class SocketTypeHeader(
        @SerializedName("event") val event: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("channel") val channel: OptionsHeader? = null,
        @SerializedName("options") val options: OptionsHeader? = null,
        @SerializedName("result") val result: Boolean? = null
    ) {
        data class OptionsHeader(
            @SerializedName("view") val view: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("sport") val sport: String? = null,
            @SerializedName("sportId") val sportId: Int? = null,
            @SerializedName("matchId") val matchId: Int? = null
        )
    }
}
