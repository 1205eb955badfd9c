package ru.syvevo.rbforecasts.shell

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The update check at the start (app_update.json + rbrepo.json) and the promo dialog (dialog.json).
 * A newer version is served for this class alone: the stand-in's file hosting answers a variant of
 * app_update.json (set through 127.0.0.1, a host the app never calls) until the test drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class UpdateAndPromoTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    @After
    fun dropVariants() {
        stopKoin()
        admin("DELETE", "files", null)
    }

    @Test
    fun `a soft update offers later, which sets the reminder and lets the promo follow`() {
        // Soft 12.0 with hard 10.0 makes the update optional, so a Later choice is offered.
        serveVersions(soft = "12.0", hard = "10.0")
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.assertShows("Version 12.0 is available")
        // The promo waits while the update dialog is open.
        assertFalse(phone.screen(), "Конкурс прогнозов" in phone.screen())
        phone.step("tap", "Later")
        phone.assertShows("Конкурс прогнозов")
    }

    @Test
    fun `a hard update is forced, downloads the build from the stand-in and hands it to the installer`() {
        // With hard also at 12.0, the update is forced.
        serveVersions(soft = "12.0", hard = "12.0")
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.assertShows("Update rb")
        // the user has let the app install packages (the unknown-sources setting)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        // Phone prints the intents it cannot resolve inside the app, so the installer's VIEW
        // intent for the package archive can only be found in the captured output.
        val out = captureOut { phone.step("tap", "Update rb"); phone.step("idle", "") }
        assertTrue(out, Regex("outside the app: Intent \\{ act=android.intent.action.VIEW .*typ=application/vnd.android.package-archive").containsMatchIn(out))
        val apk = File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "update/rb-11.15.apk")
        assertTrue("no download at $apk", apk.isFile && apk.readBytes().contentEquals(served("rb-11.15.apk").readBytes()))
    }

    @Test
    fun `the promo shows once per version, its click stored`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.assertShows("Конкурс прогнозов")
        phone.step("tap", "Close")
        // After back, the second start must show the main screen (Северск) without the promo,
        // which was already shown for this version.
        phone.step("back", "")
        phone.start(null)
        phone.step("idle", "")
        phone.assertShows("Северск")
        assertFalse(phone.screen(), "Конкурс прогнозов" in phone.screen())
    }

    /** Serves app_update.json with these versions. */
    private fun serveVersions(soft: String, hard: String) = admin("PUT", "files/app_update.json",
        """{"descriptions":["Новые виджеты"],"version":{"hard":"$hard","soft":"$soft"}}""")

    private fun admin(method: String, path: String, body: String?) {
        val c = URL("https://127.0.0.1/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode sends the request; any status other than 200 throws with the
        // method, the path and the code.
        check(c.responseCode == 200) { "$method $path: ${c.responseCode}" }
    }

    /** The stand-in's file, found from the working directory up. */
    private fun served(name: String) = generateSequence(File("").absoluteFile) { it.parentFile }
        .map { File(it, "stubs/server/data/files/$name") }.first { it.isFile }

    private fun captureOut(block: () -> Unit): String {
        val before = System.out
        val buffer = ByteArrayOutputStream()
        // The stream flushes on each println, so every line reaches the buffer at once.
        System.setOut(PrintStream(buffer, true))
        // The finally restores System.out even when a step throws.
        try { block() } finally { System.setOut(before) }
        // The captured text is printed again so that it still appears in the test log.
        return buffer.toString().also { print(it) }
    }
}
