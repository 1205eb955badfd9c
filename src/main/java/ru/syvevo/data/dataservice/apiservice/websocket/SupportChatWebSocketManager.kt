/*
 * Keeps one OkHttp WebSocket to the support-chat gateway, turns incoming JSON frames into
 * SupportChatWsEvent values on a shared flow, and sends subscribe, unsubscribe and ping frames.
 * connect stores the conversation id and token, then internalConnect opens the socket. onOpen
 * marks it connected, starts a 30-second ping loop and subscribes with the stored values. A
 * failure or close of the current socket goes through onConnectionLost, which stops pinging, emits
 * Disconnected and schedules a delayed reconnect unless disconnect has set the explicit-close
 * flag.
 */
package ru.syvevo.data.dataservice.apiservice.websocket

import android.util.Log

import com.google.gson.Gson

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import ru.syvevo.entities.chat.WsIncomingFrame

class SupportChatWebSocketManager(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) {
    /**
     * Volatile because OkHttp listener threads and the IO scope read it, and isStaleSocket
     * compares callbacks against it.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    /**
     * tryEmit never suspends, so the listener threads can call it. With no collector an event is
     * discarded. When a slow collector leaves all 128 slots full, tryEmit returns false and the
     * event is lost.
     */
    private val _events = MutableSharedFlow<SupportChatWsEvent>(extraBufferCapacity = 128)
    val events: SharedFlow<SupportChatWsEvent> = _events.asSharedFlow()

    private val wsUrl: String
        get() {
            return "wss://api-socket-gateway.example/v1/chat"
        }

    // Состояние соединения
    @Volatile
    private var isConnected = false
    @Volatile
    private var isExplicitlyClosed = false
    /**
     * Drives the backoff. connect and onOpen reset it to 0, and each scheduled reconnect
     * increments it.
     */
    private var reconnectAttempt = 0
    private var reconnectJob: Job? = null
    private var pingJob: Job? = null

    // Параметры для переподключения
    private var currentConversationId: String? = null
    /**
     * Kept so that onOpen can subscribe again after an automatic reconnect.
     */
    private var currentWsToken: String? = null

    fun connect(conversationId: String, wsToken: String) {
        currentConversationId = conversationId
        currentWsToken = wsToken
        // Clearing the flag lets a manager reconnect after disconnect.
        isExplicitlyClosed = false
        reconnectAttempt = 0
        internalConnect()
    }

    private fun internalConnect() {
        // If a connection is already open, the new id and token are only stored, and no subscribe
        // frame goes out until subscribe is called or a later onOpen runs.
        if (isConnected || isExplicitlyClosed) return
        
        val request = Request.Builder().url(wsUrl).build()
        // The field is replaced before any callback arrives, so isStaleSocket can tell this socket
        // apart from older ones.
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                reconnectAttempt = 0
                _events.tryEmit(SupportChatWsEvent.Connected)
                startPingJob()
                
                // Автоматическая подписка при открытии
                val cid = currentConversationId
                val token = currentWsToken
                if (cid != null && token != null) {
                    subscribe(cid, token)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handleMessage(text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("SupportChatWS", "SupportChatWS failure", t)
                // Callbacks from a replaced socket are ignored so that they cannot mark the newer
                // connection lost or start a second reconnect.
                if (isStaleSocket(webSocket)) return
                onConnectionLost()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the server's close with 1000 completes the handshake, and OkHttp then
                // reports onClosed.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.i("SupportChatWS", "SupportChatWS closed: $code / $reason")
                if (isStaleSocket(webSocket)) return
                onConnectionLost()
            }
        })
    }

    // True when a newer socket has replaced the one reporting the callback.
    private fun isStaleSocket(socket: WebSocket): Boolean {
        val current = webSocket
        // A null field means that disconnect cleared it. That callback is not stale, so it reaches
        // onConnectionLost, which only emits Disconnected because the explicit-close flag blocks a
        // reconnect.
        return current != null && current !== socket
    }

    private fun handleMessage(text: String) {
        try {
            // A null parse result is ignored. Malformed JSON is caught below and logged, and
            // frames with unknown types match no branch.
            val frame = gson.fromJson(text, WsIncomingFrame::class.java) ?: return
            
            when (frame.type) {
                "subscribed" -> {
                    // Подписка успешна, можно обновить статус в UI если нужно
                    frame.conversationId?.let { _events.tryEmit(SupportChatWsEvent.Subscribed(it)) }
                }
                "message" -> {
                    // Полное сообщение
                    val cid = frame.conversationId ?: currentConversationId ?: return
                    // The id falls back to the stored conversation. If both are null, the frame is
                    // dropped.
                    frame.message?.let { _events.tryEmit(SupportChatWsEvent.MessageReceived(cid, it)) }
                }
                "message_delta" -> {
                    // Приходит чанк стриминга
                    val cid = frame.conversationId ?: currentConversationId ?: return
                    val runId = frame.runId ?: return
                    // A missing seq becomes 0 and missing text becomes an empty chunk, while a
                    // missing runId drops the frame.
                    val seq = frame.seq ?: 0L
                    val textPart = frame.text ?: ""
                    _events.tryEmit(SupportChatWsEvent.MessageDelta(cid, runId, seq, textPart))
                }
                "message_delta_end" -> {
                    val cid = frame.conversationId ?: currentConversationId ?: return
                    val runId = frame.runId ?: return
                    val outcome = frame.outcome ?: "message"
                    _events.tryEmit(SupportChatWsEvent.MessageDeltaEnd(cid, runId, outcome))
                }
                "typing" -> {
                    val cid = frame.conversationId ?: currentConversationId ?: return
                    val actor = frame.actor ?: "operator"
                    _events.tryEmit(SupportChatWsEvent.Typing(cid, actor))
                }
                "pong" -> {
                    // Просто подтверждение пинга
                }
                "error" -> {
                    val code = frame.code ?: "UNKNOWN"
                    _events.tryEmit(SupportChatWsEvent.Error(code, frame.text))
                }
            }
        } catch (e: Exception) {
            Log.e("SupportChatWS", "Error parsing WS frame: $text", e)
        }
    }

    fun subscribe(conversationId: String, token: String) {
        currentConversationId = conversationId
        currentWsToken = token
        val payload = mapOf(
            "type" to "subscribe",
            "conversationId" to conversationId,
            "token" to token
        )
        webSocket?.send(gson.toJson(payload))
    }

    fun unsubscribe(conversationId: String) {
        val payload = mapOf(
            "type" to "unsubscribe",
            "conversationId" to conversationId
        )
        webSocket?.send(gson.toJson(payload))
    }

    private fun sendPing() {
        val payload = mapOf("type" to "ping")
        webSocket?.send(gson.toJson(payload))
    }

    private fun startPingJob() {
        pingJob?.cancel()
        pingJob = scope.launch {
            // The loop exits once the flag clears. The flag is checked again after each delay
            // because the link may drop while waiting.
            while (isConnected) {
                delay(30_000)
                if (isConnected) {
                    sendPing()
                }
            }
        }
    }

    private fun onConnectionLost() {
        isConnected = false
        pingJob?.cancel()
        _events.tryEmit(SupportChatWsEvent.Disconnected)
        
        if (!isExplicitlyClosed) {
            scheduleReconnect()
        }
    }

    private fun scheduleReconnect() {
        // Cancelling the previous job keeps at most one reconnect pending.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            // For example, attempt 5 gives 2^5 = 32, which is capped to 30, so the delay is 30000
            // ms plus 0 to 999 ms of jitter.
            reconnectAttempt++
            // Backoff: 2s, 4s, 8s, 16s, then 30s + jitter
            val delayMs = Math.pow(2.0, reconnectAttempt.toDouble()).coerceAtMost(30.0).toLong() * 1000L +
                    Random.nextLong(0, 1000)

            Log.i("SupportChatWS", "SupportChatWS reconnecting in ${delayMs}ms (attempt $reconnectAttempt)")
            delay(delayMs)
            // The flags are checked again because disconnect or a successful open may happen
            // during the delay.
            if (!isExplicitlyClosed && !isConnected) {
                internalConnect()
            }
        }
    }

    fun disconnect() {
        // The flag is set before close so that the resulting onClosed or onFailure does not
        // schedule a reconnect.
        isExplicitlyClosed = true
        isConnected = false
        pingJob?.cancel()
        reconnectJob?.cancel()
        webSocket?.close(1000, "Client closed WS")
        webSocket = null
    }
}
