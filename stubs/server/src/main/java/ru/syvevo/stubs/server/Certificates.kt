/*
 * API STAND-IN (stubs/server) — not the product's backend. Makes the stand-in's self-signed
 * certificate with the JDK's keytool (SAN: every host name, localhost, 127.0.0.1), the trust store
 * that holds it, and the hosts file that points every host name at 127.0.0.1.
 */
package ru.syvevo.stubs.server

import java.io.File

object Certificates {
    const val PASSWORD = "changeit"
    private const val ALIAS = "api-stand-in"

    /**
     * Writes hosts, keystore.p12 and truststore.p12 into [outDir] and returns the key store. They are
     * kept while the hosts file already lists the same names, so a running app keeps trusting them.
     */
    fun ensure(outDir: File, hosts: List<String>): File {
        outDir.mkdirs()
        val hostsFile = File(outDir, "hosts")
        val keystore = File(outDir, "keystore.p12")
        val truststore = File(outDir, "truststore.p12")
        val hostsText = hosts.joinToString("") { "127.0.0.1 $it\n" }
        if (keystore.exists() && truststore.exists() && hostsFile.exists() && hostsFile.readText() == hostsText) {
            return keystore
        }
        keystore.delete()
        truststore.delete()
        val cert = File(outDir, "stand-in.cer")
        val san = (hosts + "localhost").joinToString(",") { "dns:$it" } + ",ip:127.0.0.1"
        keytool(
            "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=API stand-in", "-ext", "SAN=$san",
            "-keystore", keystore.path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD,
        )
        keytool("-exportcert", "-alias", ALIAS, "-keystore", keystore.path, "-storepass", PASSWORD, "-file", cert.path)
        keytool(
            "-importcert", "-noprompt", "-alias", ALIAS, "-file", cert.path,
            "-keystore", truststore.path, "-storetype", "PKCS12", "-storepass", PASSWORD,
        )
        hostsFile.writeText(hostsText)
        return keystore
    }

    private fun keytool(vararg args: String) {
        val tool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(listOf(tool) + args).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool ${args.first()} failed: $output" }
    }
}
