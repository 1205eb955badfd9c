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
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.apphosting.AppVersionsResponse
import ru.syvevo.entities.response.bonus.BonusResponse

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

    private fun httpsClient(truststore: File): HttpClient {
        val trusted = KeyStore.getInstance("PKCS12").apply {
            truststore.inputStream().use { load(it, Certificates.PASSWORD.toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        val ssl = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
        return HttpClient.newBuilder().sslContext(ssl).build()
    }
}
