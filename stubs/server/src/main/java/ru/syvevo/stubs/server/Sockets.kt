/*
 * API STAND-IN (stubs/server) — not the product's backend. The two WebSockets, on the socket hosts
 * (SOCKET_HOSTS in Main.kt) over the same HTTPS port:
 *
 * /v1/match-center — the app sends {"type":"subscribe"|"unsubscribe","channels":[{kind, matchId, sport,
 *   view, sportId, type}],"options":{...}} (options alone when channels is absent) and {"type":"ping"}.
 *   It answers {"type":"pong"}, {"type":"subscribed"|"unsubscribed","channels":[...]}, and for each
 *   subscribed view of a match pushes its state from MatchCentre at once and then every
 *   seconds_per_minute seconds while the match is live:
 *     lineup   {"event":"lineup","options":{sportId, matchId, type:"lineup", view},"data":{"home":[..],"away":[..]}}
 *     stats    {"event":"stats","channel":{sportId, sport, matchId, type:"stats", view},"data":{goals:{home,away},..}}
 *     timeline {"event":"timeline","channel":{..., type:"timeline"},"data":[TimelineEvent..]}
 *     info     {"event":"info","options":{...},"data":{status, minute, current_period, home:{goals}, away:{goals}}}
 *   Views with no data (point-by-point, a match without line-ups) are acknowledged and get no push.
 *
 * /v1/chat — {"type":"subscribe","conversationId","token"} with the token of support/chat/start is
 *   answered {"type":"subscribed","conversationId"} (else {"type":"error","code":"UNAUTHORIZED"}), after
 *   which the conversation's frames from SupportChat arrive; {"type":"unsubscribe"} and ping/pong too.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.handler.ContextHandler
import org.eclipse.jetty.websocket.api.Callback
import org.eclipse.jetty.websocket.api.Session
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler

/** One subscribed channel: a view of a match. */
private data class Channel(val matchId: Long, val sportId: Long?, val sport: String?, val view: String)

/** A socket session that sends text (public, as Jetty calls its listener methods by method handles). */
open class Peer : Session.Listener.AutoDemanding {
    @Volatile var session: Session? = null

    override fun onWebSocketOpen(session: Session) {
        this.session = session
    }

    fun send(frame: JsonObject) {
        session?.takeIf { it.isOpen }?.sendText(frame.toString(), Callback.NOOP)
    }

    protected fun parse(text: String): JsonObject? = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
}

class Sockets(private val store: Store, private val matchCentre: MatchCentre, private val chat: SupportChat) {
    private val matchPeers = ConcurrentHashMap.newKeySet<MatchPeer>()
    private val chatPeers = ConcurrentHashMap.newKeySet<ChatPeer>()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "match-centre-socket").apply { isDaemon = true } }

    /** Wraps [next] so that upgrade requests to the socket paths of the socket hosts become sockets. */
    fun install(server: Server, next: Handler): ContextHandler {
        chat.push = { id, frame -> chatPeers.filter { it.conversationId == id }.forEach { it.send(frame) } }
        val perMinute = store.setting("match_live", "seconds_per_minute")?.toLongOrNull()?.coerceAtLeast(1) ?: 60
        ticker.scheduleAtFixedRate({ matchPeers.forEach { runCatching { it.pushLive() } } }, perMinute, perMinute, TimeUnit.SECONDS)
        val context = ContextHandler("/")
        context.handler = WebSocketUpgradeHandler.from(server, context) { container ->
            container.addMapping("/v1/match-center") { _, _, _ -> MatchPeer() }
            container.addMapping("/v1/chat") { _, _, _ -> ChatPeer() }
        }.apply { handler = next }
        return context
    }

    fun stop() = ticker.shutdownNow()

    inner class MatchPeer : Peer() {
        private val channels = ConcurrentHashMap.newKeySet<Channel>()

        override fun onWebSocketOpen(session: Session) {
            super.onWebSocketOpen(session)
            matchPeers.add(this)
        }

        override fun onWebSocketClose(statusCode: Int, reason: String?, callback: Callback) {
            matchPeers.remove(this)
            callback.succeed()
        }

        override fun onWebSocketText(message: String) {
            val frame = parse(message) ?: return
            when (frame.str("type")) {
                "ping" -> send(jsonObject("type" to "pong"))
                "subscribe", "unsubscribe" -> {
                    val asked = frame.arr("channels").ifEmpty { listOfNotNull(frame.obj("options")) }
                    val list = asked.mapNotNull { c ->
                        Channel(c.long("matchId") ?: return@mapNotNull null, c.long("sportId"), c.str("sport"), c.str("view") ?: c.str("type") ?: return@mapNotNull null)
                    }
                    val subscribe = frame.str("type") == "subscribe"
                    if (subscribe) channels.addAll(list) else channels.removeAll(list.toSet())
                    println("WS match-center ${frame.str("type")} ${list.joinToString(",") { "${it.view}:${it.matchId}" }}")
                    send(jsonObject("type" to if (subscribe) "subscribed" else "unsubscribed", "channels" to jsonArray(asked)))
                    if (subscribe) list.forEach { push(it) }
                }
            }
        }

        /** The state of the live matches this peer follows. */
        fun pushLive() = channels.filter { matchCentre.matchById(it.matchId)?.str("status") == "live" }.forEach { push(it) }

        private fun push(channel: Channel) {
            val match = matchCentre.matchById(channel.matchId) ?: return
            val now = matchCentre.matchNow(match)
            val options = jsonObject(
                "sportId" to (channel.sportId ?: match.long("sportId")), "sport" to (channel.sport ?: matchCentre.sportOf(match)),
                "matchId" to channel.matchId, "type" to channel.view, "view" to channel.view,
            )
            when (channel.view) {
                "lineup" -> matchCentre.lineup(match)?.let {
                    send(jsonObject("event" to "lineup", "options" to options, "data" to it))
                }
                "stats" -> matchCentre.statsNow(match)?.let {
                    send(jsonObject("event" to "stats", "channel" to options, "data" to it))
                }
                "timeline" -> if (now.str("status") != "not-started") {
                    send(jsonObject("event" to "timeline", "channel" to options, "data" to jsonArray(matchCentre.timelineNow(match))))
                }
                "info" -> send(jsonObject(
                    "event" to "info", "options" to options,
                    "data" to jsonObject(
                        "status" to now.str("status"), "minute" to now.str("minute"), "current_period" to now.str("current_period"),
                        "home" to jsonObject("goals" to now.obj("home")?.get("goals")), "away" to jsonObject("goals" to now.obj("away")?.get("goals")),
                    ),
                ))
            }
        }
    }

    inner class ChatPeer : Peer() {
        @Volatile var conversationId: String? = null

        override fun onWebSocketOpen(session: Session) {
            super.onWebSocketOpen(session)
            chatPeers.add(this)
        }

        override fun onWebSocketClose(statusCode: Int, reason: String?, callback: Callback) {
            chatPeers.remove(this)
            callback.succeed()
        }

        override fun onWebSocketText(message: String) {
            val frame = parse(message) ?: return
            when (frame.str("type")) {
                "ping" -> send(jsonObject("type" to "pong"))
                "subscribe" -> {
                    val conversation = chat.conversationFor(frame.str("conversationId"), frame.str("token"))
                    if (conversation == null) {
                        send(jsonObject("type" to "error", "code" to "UNAUTHORIZED", "text" to "Неверный токен чата"))
                    } else {
                        conversationId = conversation.id
                        send(jsonObject("type" to "subscribed", "conversationId" to conversation.id))
                    }
                }
                "unsubscribe" -> if (frame.str("conversationId") == conversationId) conversationId = null
            }
        }
    }
}
