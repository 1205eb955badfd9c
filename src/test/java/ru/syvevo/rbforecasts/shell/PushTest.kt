/*
 * Plays a Firebase data message through the app's messaging service and takes the one notification
 * it posts from the shadow NotificationManager. It then fires the notification's tap intent, lets
 * Phone run the app until it is idle, and checks that the contest page named in clickUrl is on the
 * screen.
 */
package ru.syvevo.rbforecasts.shell

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.service.MindboxFirebaseMessagingService
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** A push message with a URL: the messaging service shows it, and its tap opens MainActivity on that URL's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class PushTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun `a push with a URL opens its screen`() {
        // setupService creates the service and runs its onCreate, as the system would before it
        // delivers a message.
        val service = Robolectric.setupService(MindboxFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("uniqueKey", "push-1")
            putString("title", "Конкурс")
            putString("message", "Новый конкурс прогнозов")
            putString("clickUrl", "https://betting-guide.example/contests/prognoz-tura-severnoy-ligi/")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        val phone = Phone(File("target/shots"))
        // Sending the content intent only records the activity start; Phone's idle step picks that
        // start up and launches the activity.
        notification.contentIntent.send()
        phone.step("idle", "")
        phone.step("tap", "Close")
        assertTrue(phone.screen(), "Прогноз тура Северной лиги" in phone.screen())
    }
}
