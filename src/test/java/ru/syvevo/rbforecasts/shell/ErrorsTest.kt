/*
 * Each test breaks one step of a request and checks how the app recovers. online() changes the
 * network capabilities Robolectric reports for the active network. The store getter edits saved
 * user data through Koin's DataStoreService. logout ends the session with gatewayRequest, outside
 * the app. The store works only after phone.start and before the @After stop.
 */
package ru.syvevo.rbforecasts.shell

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.rbforecasts.R
import ru.syvevo.stubs.runner.SignInPage.gatewayRequest
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** A failing request: the error dialog's retry repeats it; a 401 refreshes the token; a 403 leads to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ErrorsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    @After
    fun stop() = stopKoin()

    /**
     * A getter rather than a field, so each use looks up the instance in the current Koin context.
     */
    private val store get() = GlobalContext.get().get<DataStoreService>()

    @Test
    fun `without a connection the error dialog shows, and its retry repeats the request`() {
        // The app is offline before start, so its first requests already fail.
        online(false)
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.step("idle", "")
        assertTrue(phone.screen(), "Connection lost" in phone.screen())
        // The connection comes back before Retry, so the repeated request can load the bonuses
        // that the last check expects.
        online(true)
        phone.step("tap", "Retry")
        phone.step("tap", "#bonusesBaseFragment")
        assertFalse(phone.screen(), "Connection lost" in phone.screen())
        assertTrue(phone.screen(), "Кешбэк 10% каждую неделю" in phone.screen())
    }

    @Test
    fun `an expired token is refreshed through auth refresh and the call repeated`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        // Only the access token is replaced, so the other saved user data stays as signIn left it.
        val stale = store.getUserData().copy(accessToken = "expired-token")
        store.saveUserData(stale)
        phone.step("tap", "#myCard")
        // The token changed, which means a refresh ran; the name on screen means the repeated call
        // succeeded.
        assertNotEquals("expired-token", store.getUserData().accessToken)
        assertTrue(phone.screen(), "Пётр" in phone.screen())
    }

    @Test
    fun `a session that cannot be refreshed shows the expired-session dialog, which leads to sign-in`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        // the session ends on the server (both tokens stop working)
        logout(store.getUserData().accessToken)
        // With both tokens dead, the refresh cannot succeed, so this call ends in the dialog
        // instead.
        phone.step("tap", "#myCard")
        assertTrue(phone.screen(), "Remind later" in phone.screen())
        phone.step("tap", "#login")
        assertNotNull(phone.screen(), phone.topActivity?.findViewById<WebView>(R.id.webView))
    }

    private fun online(on: Boolean) {
        // A capabilities object with no transport type reports no connection; Wi-Fi is added only
        // when on is true.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun logout(token: String) {
        // The access token goes in the JSON body; the null last argument is passed on to
        // gatewayRequest as it stands.
        gatewayRequest("POST", "auth/logout", """{"access_token":"$token"}""", null)
    }
}
