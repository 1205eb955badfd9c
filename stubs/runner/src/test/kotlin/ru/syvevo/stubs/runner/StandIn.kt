// Phone runner (stubs/runner, not part of the app): starts the API stand-in (stubs/server) for the app's tests as its
// own process on port 443, once per test JVM, unless one already listens there (the README's start). The JVM's hosts
// file and trust store (app/pom.xml's argLine) are the ones that it writes at its start.
package ru.syvevo.stubs.runner

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

object StandIn {
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (process != null || listening()) return
        val root = File(System.getProperty("runner.root") ?: "..")
        val server = File(root, "stubs/server/target")
        val classpath = File(server, "classes").path + File.pathSeparator + File(server, "classpath.txt").readText().trim()
        val java = File(System.getProperty("java.home"), "bin/java").path
        val p = ProcessBuilder(java, "-cp", classpath, "ru.syvevo.stubs.server.Main", "--port", "443",
            "--data", File(root, "stubs/server/data").path, "--out", File(server, "stand-in").path)
            .redirectErrorStream(true).start()
        process = p
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy(); p.waitFor(5, TimeUnit.SECONDS) })
        val out = p.inputStream.bufferedReader()
        while (true) {
            val line = out.readLine() ?: error("the API stand-in stopped at its start")
            if (line.startsWith("listening on")) break
        }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
    }

    private fun listening() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 500) }; true
    } catch (e: Exception) { false }
}
