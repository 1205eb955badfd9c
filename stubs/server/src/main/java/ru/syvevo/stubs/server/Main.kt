/*
 * API STAND-IN (stubs/server) — not the product's backend. One HTTPS server on 127.0.0.1 for every
 * host name the app calls (DataModule's base URLs, rbforecasts/data/BuildConfig's URLs, the absolute
 * URLs of the Retrofit services), told apart by the Host header. Each endpoint does its work on the
 * JSON files under stubs/server/data/ (shaped like the app's DTOs in ru.syvevo.entities): lists are
 * filtered, sorted and paged by the query the app sends, items are found by id or slug. Writes
 * (profile, subscriptions, media, comments, votes, feedback, contest predictions, playoff bets, support
 * chats) are kept in memory while it runs and seen by the next read; the match-centre and support-chat
 * WebSockets are served on the socket hosts (Sockets.kt); sign-in by phone and confirm code issues
 * the tokens that later calls carry (see Accounts.kt; the code is users.json's sms_code, also printed
 * when "sent").
 *
 * Start it (from the repository root, once the module is built with
 * `mvn -q -o -pl stubs/server -am package -DskipTests`):
 *
 *   java -cp "stubs/server/target/classes:$(cat stubs/server/target/classpath.txt)" \
 *       ru.syvevo.stubs.server.Main --port 443 --data stubs/server/data --out stubs/server/target/stand-in
 *
 * Options: --port (default 443; the app's URLs carry no port, so the runner needs 443, which needs
 * root; 0 takes a free port), --data (default stubs/server/data), --out (default
 * stubs/server/target/stand-in). It listens on 127.0.0.1 only and prints "listening on PORT".
 *
 * At start it writes into --out (kept while the host list is unchanged):
 *   hosts            every host name below at 127.0.0.1, for -Djdk.net.hosts.file
 *   keystore.p12     the server's self-signed certificate (keytool), its SAN listing every host
 *                    name below, localhost and 127.0.0.1
 *   truststore.p12   that certificate alone, for -Djavax.net.ssl.trustStore
 * The app's JVM then runs with:
 *   -Djdk.net.hosts.file=OUT/hosts -Djavax.net.ssl.trustStore=OUT/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 */
@file:JvmName("Main")

package ru.syvevo.stubs.server

import java.io.File

/** The API gateway (DataModule "newRetrofit" and the support chat Retrofit; the stage twin). */
val GATEWAY_HOSTS = listOf("api-gateway.sportsapp.example", "api-gateway-stage.sportsapp.example")

/**
 * File hosting: the S3 bucket (AppHostingService), the reserve bucket (AppHostingAMPService),
 * BuildConfig.RDAMP and the absolute league-status URL of AppHostingService.
 */
val FILE_HOSTS = listOf(
    "s3.eu-west-1.amazonaws.com",
    "files.static.example",
    "cdn.sportsapp.example",
    "static-bucket.example",
)

/** The AMP gateway (NewApiService, ContestsAmpServiceApi): playoff-grid bets and the forecast league. */
val AMP_HOSTS = listOf("gateway.backend.example")

/** The site API (DataModule's default Retrofit, wp-json/rb/v1.0/): for now the users of a league table. */
val SITE_HOSTS = listOf("api.prod.sportsapp.example")

/** The WebSocket hosts: WebSocketClient's and SupportChatWebSocketManager's, and BuildConfig.WEBSOCKET_URL's. */
val SOCKET_HOSTS = listOf("api-socket-gateway.example", "socket.sportsapp.example")

/** Hosts the app calls whose endpoints come in later slices; they answer 404 for now. */
val OTHER_HOSTS = listOf(
    "api.sportsapp.example",
    "sportsapp.example",
    "amp-gateway.sportsapp.example",
    "pb.backend.example",
    "api.lines.example",
    "odds.example",
    "api.odds.ru",
)

val ALL_HOSTS = GATEWAY_HOSTS + FILE_HOSTS + AMP_HOSTS + SITE_HOSTS + SOCKET_HOSTS + OTHER_HOSTS

fun main(args: Array<String>) {
    val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    val server = StandInServer(
        dataDir = File(options["data"] ?: "stubs/server/data"),
        outDir = File(options["out"] ?: "stubs/server/target/stand-in"),
    )
    val port = server.start(options["port"]?.toInt() ?: 443)
    println("listening on $port")
    server.join()
}
