/*
 * API STAND-IN (stubs/server) — not the product's backend. The HTTPS server: Jetty on 127.0.0.1 with
 * the self-signed certificate from Certificates, routing each request by its Host header to the
 * gateway API, the file hosting, the AMP gateway or the site API, and socket upgrades to Sockets; see
 * Main.kt for how to start it.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import org.eclipse.jetty.http.HttpHeader
import org.eclipse.jetty.io.Content
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.HttpConfiguration
import org.eclipse.jetty.server.HttpConnectionFactory
import org.eclipse.jetty.server.Request
import org.eclipse.jetty.server.Response
import org.eclipse.jetty.server.SecureRequestCustomizer
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.server.SslConnectionFactory
import org.eclipse.jetty.util.Callback
import org.eclipse.jetty.util.ssl.SslContextFactory

/** One request as the handlers see it: path segments are decoded, query keys may repeat. */
class Call(
    val method: String,
    val host: String,
    val segments: List<String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray = ByteArray(0),
) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun params(name: String): List<String> = query[name].orEmpty()
    fun intParam(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default

    /** The body as a JSON object (an empty object for no body). */
    fun json(): JsonObject =
        body.toString(UTF_8).takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
}

/** An answer: a JSON tree or raw bytes with their content type. */
class Answer(val status: Int, val body: ByteArray, val contentType: String) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) =
            Answer(status, element.toString().toByteArray(UTF_8), "application/json; charset=utf-8")

        /** The error body the app reads (ErrorResponseBody: code, message, internalMessage, data). */
        fun error(status: Int, message: String) = json(
            jsonObject("code" to status, "message" to message, "internalMessage" to message, "data" to emptyList<Any>()),
            status,
        )
    }
}

class StandInServer(private val dataDir: File, private val outDir: File) {
    private lateinit var server: Server
    private lateinit var sockets: Sockets

    /** Starts listening on 127.0.0.1 and returns the bound port (useful with port 0). */
    fun start(port: Int): Int {
        val keystore = Certificates.ensure(outDir, ALL_HOSTS)
        val store = Store(dataDir)
        val accounts = Accounts(store)
        val community = Community(store, accounts)
        val gateway = Gateway(store, accounts, community)
        val files = FileHosting(File(dataDir, "files"))
        val matchCentre = MatchCentre(store, gateway)
        val contests = Contests(store, accounts, matchCentre)
        val support = SupportChat(store, accounts)
        val events = Events(store)
        sockets = Sockets(store, matchCentre, support)

        server = Server()
        val ssl = SslContextFactory.Server().apply {
            keyStorePath = keystore.absolutePath
            setKeyStorePassword(Certificates.PASSWORD)
            keyStoreType = "PKCS12"
        }
        val http = HttpConfiguration().apply { addCustomizer(SecureRequestCustomizer()) }
        val connector = ServerConnector(server, SslConnectionFactory(ssl, "http/1.1"), HttpConnectionFactory(http))
        connector.host = "127.0.0.1"
        connector.port = port
        server.addConnector(connector)
        server.handler = sockets.install(server, object : Handler.Abstract() {
            override fun handle(request: Request, response: Response, callback: Callback): Boolean {
                val call = toCall(request)
                val answer = try {
                    when (call.host) {
                        in GATEWAY_HOSTS -> gateway.handle(call) ?: accounts.handle(call) ?: community.handle(call)
                            ?: matchCentre.handle(call) ?: contests.handle(call) ?: support.handle(call)
                        in FILE_HOSTS -> files.handle(call)
                        in AMP_HOSTS -> contests.handleAmp(call)
                        in SITE_HOSTS -> contests.handleSite(call) ?: events.handleBff(call)
                        "api.odds.ru" -> events.handleOdds(call)
                        "127.0.0.1", "localhost" -> files.handleAdmin(call)
                        else -> null
                    } ?: Answer.error(404, "No route for ${call.method} ${call.host}/${call.segments.joinToString("/")}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Answer.error(500, e.toString())
                }
                // one line a request on the console, to follow what the app asks
                println("${call.method} ${call.host}${uri(request)} -> ${answer.status}")
                response.status = answer.status
                response.headers.put(HttpHeader.CONTENT_TYPE, answer.contentType)
                response.write(true, ByteBuffer.wrap(answer.body), callback)
                return true
            }
        })
        server.start()
        return connector.localPort
    }

    fun join() = server.join()

    fun stop() {
        sockets.stop()
        server.stop()
    }

    private fun uri(request: Request) = request.httpURI.let { it.path + (it.query?.let { q -> "?$q" } ?: "") }

    private fun toCall(request: Request): Call {
        val uri = request.httpURI
        val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }.map { decode(it, plusIsSpace = false) }
        val query = linkedMapOf<String, MutableList<String>>()
        uri.query?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = decode(pair.substringBefore('='), plusIsSpace = true)
            query.getOrPut(key) { mutableListOf() }.add(decode(pair.substringAfter('=', ""), plusIsSpace = true))
        }
        val headers = request.headers.associate { it.name.lowercase() to it.value }
        val body = Content.Source.asInputStream(request).use { it.readBytes() }
        return Call(request.method, Request.getServerName(request).lowercase(), segments, query, headers, body)
    }

    private fun decode(text: String, plusIsSpace: Boolean): String =
        URLDecoder.decode(if (plusIsSpace) text else text.replace("+", "%2B"), UTF_8)
}
