/*
 * Test of the API stand-in (stubs/server): starts it on a free port and asks every host over HTTPS,
 * reaching the host names through the hosts file it writes and trusting only the trust store it makes;
 * answers are read into the app's own DTOs (ru.syvevo.entities).
 */
package ru.syvevo.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.entities.chat.StartChatResponse
import ru.syvevo.entities.chat.WsIncomingFrame
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionsMineResponse
import ru.syvevo.entities.response.websocket.timeline.MatchTimelineResponse
import ru.syvevo.entities.response.apphosting.AppVersionsResponse
import ru.syvevo.entities.response.bonus.BonusResponse
import ru.syvevo.entities.response.comments.CommentResponse
import ru.syvevo.entities.response.comments.LikesResponse
import ru.syvevo.entities.response.feedback.FeedbackResponse
import ru.syvevo.entities.response.user.RefreshTokenResponse
import ru.syvevo.entities.response.user.UserDataResponse

class StandInServerTest {

    @Test
    fun everyHostAnswersOverHttpsAndTheGatewayFiltersSortsAndPages() {
        val out = File(System.getProperty("standin.out"))
        val server = StandInServer(File(System.getProperty("standin.data")), out)
        val port = server.start(0)
        try {
            val client = httpsClient(File(out, "truststore.p12"))
            fun get(host: String, path: String) =
                client.send(HttpRequest.newBuilder(URI("https://$host:$port$path")).build(), HttpResponse.BodyHandlers.ofString())

            // Bookmaker 101 has three bonuses (10 000, 1 000 and 5); two a page, the largest first.
            val bonusPage = object : TypeToken<DataResponse<BonusResponse>>() {}.type
            for (host in GATEWAY_HOSTS) {
                val query = "fields=default,size&sort%5B%5D=size:desc&filter%5Bbookmakers_terms%5D%5B%5D=101&limit=2&page="
                val first: DataResponse<BonusResponse> = Gson().fromJson(get(host, "/bonuses?${query}1").body(), bonusPage)
                assertEquals(listOf(202L to 10000L, 201L to 1000L), first.results.map { it.id to it.size })
                assertEquals(listOf(101L, 101L), first.results.map { it.bookmaker.id })
                assertEquals(3 to true, first.pagination?.count to first.pagination?.more)
                val second: DataResponse<BonusResponse> = Gson().fromJson(get(host, "/bonuses?${query}2").body(), bonusPage)
                assertEquals(listOf(203L) to false, second.results.map { it.id } to second.pagination?.more)
            }
            // The file hosts answer the same file by the bucket path and by its bare name.
            for (host in FILE_HOSTS) {
                val path = if (host.startsWith("s3.")) "/bookmaker-ratings-public/apps/android/rb/app_update.json" else "/app_update.json"
                val versions = Gson().fromJson(get(host, path).body(), AppVersionsResponse::class.java)
                assertEquals("11.15", versions.version.soft)
            }
            // The hosts of later slices are in the certificate and answer the app's error body.
            for (host in OTHER_HOSTS) {
                val answer = get(host, "/")
                assertEquals(404 to 404, answer.statusCode() to JsonParser.parseString(answer.body()).asJsonObject["code"].asInt)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun signInChecksTheCodeAndIssuesTokensThatUsersMeNeeds() = withGateway { call ->
        assertEquals(401, call("GET", "/users/me", null, null).statusCode())
        call("POST", "/auth/send-code", """{"phone":"79991234567","type":"phone"}""", null)
        assertEquals(400, call("POST", "/auth/login", """{"phone":"79991234567","code":"0000"}""", null).statusCode())
        val login = call("POST", "/auth/login", """{"phone":"79991234567","code":"1234"}""", null)
        val signedIn = Gson().fromJson(login.body(), UserDataResponse::class.java)
        val me = Gson().fromJson(call("GET", "/users/me", null, signedIn.accessToken).body(), UserDataResponse::class.java)
        assertEquals(511L to "Пётр Иванов", me.id to me.name)
        // Refreshing swaps the pair: the old access token is refused, the new one answers.
        val pair = Gson().fromJson(
            call("POST", "/auth/refresh", """{"refresh_token":"${signedIn.refreshToken}"}""", null).body(),
            RefreshTokenResponse::class.java,
        )
        assertEquals(401, call("GET", "/users/me", null, signedIn.accessToken).statusCode())
        assertEquals(200, call("GET", "/users/me", null, pair.accessToken).statusCode())
    }

    @Test
    fun aPostedReplyAndAVoteAreReadBackUnderTheirComment() = withGateway { call ->
        call("POST", "/auth/send-code", """{"phone":"79990000512"}""", null)
        val token = Gson().fromJson(
            call("POST", "/auth/login", """{"phone":"79990000512","code":"1234"}""", null).body(),
            UserDataResponse::class.java,
        ).accessToken
        assertEquals(401, call("POST", "/comments", """{"content":"Без входа","post_id":302}""", null).statusCode())
        assertEquals(201, call("POST", "/comments", """{"content":"Ответ","post_id":302,"parent_id":9001}""", token).statusCode())
        val likes = Gson().fromJson(call("PUT", "/comments/9001/vote", """{"type":"like"}""", token).body(), LikesResponse::class.java)
        assertEquals(1 to 4, likes.userLike to likes.likes)
        val page = object : TypeToken<DataResponse<CommentResponse>>() {}.type
        val comments: DataResponse<CommentResponse> = Gson().fromJson(call("GET", "/comments?post_id=302", null, token).body(), page)
        val commented = comments.results.single { it.id == 9001 }
        assertEquals(listOf("Спасибо! Посмотрим.", "Ответ"), commented.children!!.map { it.content!!.single().childNodes!!.single().text })
        assertEquals(1, commented.likes!!.userLike)
    }

    @Test
    fun aBookmakerFeedbackIsWrittenOncePerUserAndReadBackSorted() = withGateway { call ->
        call("POST", "/auth/send-code", """{"phone":"79990000501"}""", null)
        val token = Gson().fromJson(
            call("POST", "/auth/login", """{"phone":"79990000501","code":"1234"}""", null).body(),
            UserDataResponse::class.java,
        ).accessToken
        val ratings = listOf("bonuses", "coefficients", "convenience", "live_line", "prematch_line", "reliability", "support")
        val body = ratings.joinToString(",", """{"content":"Средне",""", "}") { "\"${it}_rating\":4" }
        assertEquals(400, call("POST", "/bookmakers/101/feedbacks", body.replace(":4}", ":9}"), token).statusCode())
        assertEquals(201, call("POST", "/bookmakers/101/feedbacks", body, token).statusCode())
        assertEquals(400, call("POST", "/bookmakers/101/feedbacks", body, token).statusCode())
        val page = object : TypeToken<DataResponse<FeedbackResponse>>() {}.type
        val read: DataResponse<FeedbackResponse> = Gson().fromJson(call("GET", "/bookmakers/101/feedbacks?sort=rating:desc&limit=10", null, null).body(), page)
        assertEquals(listOf(5f, 4f, 3f, 2f), read.results.map { it.rating })
    }

    @Test
    fun aContestPredictionIsStoredOncePerMatchAndReadBack() = withGateway { call ->
        call("POST", "/auth/send-code", """{"phone":"79991234567"}""", null)
        val token = Gson().fromJson(
            call("POST", "/auth/login", """{"phone":"79991234567","code":"1234"}""", null).body(),
            UserDataResponse::class.java,
        ).accessToken
        fun predict(match: Int, outcome: String) = call(
            "POST", "/contests/predictions",
            """{"competitionId":601,"matchId":$match,"sportId":1,"mechanic":"one_x_two","payload":{"outcome":"$outcome"}}""", token,
        ).statusCode()
        assertEquals(listOf(201, 200, 400), listOf(predict(801, "X"), predict(801, "2"), predict(806, "1")))
        val mine = Gson().fromJson(
            call("GET", "/contests/prognoz-tura-severnoy-ligi/predictions/mine", null, token).body(),
            ContestPredictionsMineResponse::class.java,
        )
        assertEquals(listOf(801L to "2"), mine.predictions!!.map { it.matchId to it.pick })
    }

    @Test
    fun aMatchCentreSubscriberGetsTheLiveTimelineAndTheChatGetsTheBotsReply() {
        val out = File(System.getProperty("standin.out"))
        val server = StandInServer(File(System.getProperty("standin.data")), out)
        val port = server.start(0)
        try {
            val client = httpsClient(File(out, "truststore.p12"))
            // Match 807 is live from its 34th minute: by then a yellow card (12') and a goal (27').
            val match = socket(client, "wss://${SOCKET_HOSTS[0]}:$port/v1/match-center")
            match.send("""{"type":"subscribe","channels":[{"kind":"match","matchId":807,"sport":"football","view":"timeline","sportId":1,"type":"timeline"}]}""")
            assertEquals("subscribed", JsonParser.parseString(match.next()).asJsonObject["type"].asString)
            val timeline = Gson().fromJson(match.next(), MatchTimelineResponse::class.java)
            assertEquals(listOf("yellow_card", "goal"), timeline.data!!.map { it.type })

            val start = HttpRequest.newBuilder(URI("https://${GATEWAY_HOSTS[0]}:$port/support/chat/start"))
                .header("x-anon-id", "anon-1").POST(HttpRequest.BodyPublishers.ofString("{}")).build()
            val started = Gson().fromJson(client.send(start, HttpResponse.BodyHandlers.ofString()).body(), StartChatResponse::class.java)
            val chat = socket(client, "wss://${SOCKET_HOSTS[1]}:$port/v1/chat")
            chat.send("""{"type":"subscribe","conversationId":"${started.conversation.id}","token":"${started.wsToken}"}""")
            assertEquals("subscribed", JsonParser.parseString(chat.next()).asJsonObject["type"].asString)
            val send = HttpRequest.newBuilder(URI("https://${GATEWAY_HOSTS[0]}:$port/support/chat/message")).header("x-anon-id", "anon-1")
                .POST(HttpRequest.BodyPublishers.ofString("""{"conversationId":"${started.conversation.id}","content":"Когда приз?","clientMsgId":"c1"}""")).build()
            assertEquals(200, client.send(send, HttpResponse.BodyHandlers.ofString()).statusCode())
            val frames = generateSequence { chat.next() }.map { Gson().fromJson(it, WsIncomingFrame::class.java) }
                .takeWhile { it.type != "message" || it.message?.role != "bot" }.toList()
            assertEquals(listOf("message", "typing"), frames.take(2).map { it.type })
            assertEquals("message_delta_end", frames.last().type)
        } finally {
            server.stop()
        }
    }

    /** A socket that queues the texts it receives; next() waits up to 5 s for one. */
    private class Frames(val socket: WebSocket, val texts: LinkedBlockingQueue<String>) {
        fun send(text: String) = socket.sendText(text, true).join()
        fun next(): String = texts.poll(5, TimeUnit.SECONDS) ?: error("no frame")
    }

    private fun socket(client: HttpClient, url: String): Frames {
        val texts = LinkedBlockingQueue<String>()
        val socket = client.newWebSocketBuilder().buildAsync(URI(url), object : WebSocket.Listener {
            val part = StringBuilder()
            override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                part.append(data)
                if (last) texts.add(part.toString()).also { part.setLength(0) }
                webSocket.request(1)
                return null
            }
        }).join()
        return Frames(socket, texts)
    }

    /** Starts the server and hands the test a gateway caller (method, path, JSON body, access token). */
    private fun withGateway(test: ((String, String, String?, String?) -> HttpResponse<String>) -> Unit) {
        val out = File(System.getProperty("standin.out"))
        val server = StandInServer(File(System.getProperty("standin.data")), out)
        val port = server.start(0)
        try {
            val client = httpsClient(File(out, "truststore.p12"))
            test { method, path, body, token ->
                val request = HttpRequest.newBuilder(URI("https://${GATEWAY_HOSTS[0]}:$port$path"))
                    .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
                token?.let { request.header("Authorization", "Bearer $it") }
                client.send(request.build(), HttpResponse.BodyHandlers.ofString())
            }
        } finally {
            server.stop()
        }
    }

    private fun httpsClient(truststore: File): HttpClient {
        val trusted = KeyStore.getInstance("PKCS12").apply {
            truststore.inputStream().use { load(it, Certificates.PASSWORD.toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        val ssl = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
        return HttpClient.newBuilder().sslContext(ssl).build()
    }
}
