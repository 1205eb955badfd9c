/*
 * Drives the app under Robolectric through the My RB tab's screens as the signed-in test user.
 * Each test checks what the screens show and also what the API gateway stores. Phone runs the app
 * and performs taps, typing, scrolls and waits, finding views by text or by #view id. gateway()
 * calls the same API as that user, both to set state before a test and to read back what the app
 * wrote. Tests that reset gateway state do it before starting the app, so the screens load the
 * reset data.
 */
package ru.syvevo.rbforecasts.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.TEST_CODE
import ru.syvevo.stubs.runner.SignInPage.gatewayRequest
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.rbforecasts.signInTokens
import ru.syvevo.rbforecasts.ui.fragments.notifications.NotificationsFragment
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.Screen
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** The My RB tab's jobs, signed in as the stand-in's test user (Пётр Иванов, id 511). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    /**
     * StandIn.start() runs once before all tests of the class, not once per test. Tests that
     * depend on gateway state reset it themselves first.
     */
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    /**
     * JUnit creates a new instance for each test method, so each test gets its own Phone and its
     * own cached token.
     */
    private val phone = Phone(File("target/shots"))

    /** Each test starts the app anew (App.onCreate starts Koin). */
    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Starts the app without an intent, taps Close on the first dialog, then signs in through the
     * My RB tab.
     */
    private fun startSignedIn() {
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
    }

    /** The pages the shown WebViews were told to load. */
    private fun webViewUrls(): List<String?> {
        // Depth-first search of the view tree: a WebView ends the search on its branch, any other
        // ViewGroup is searched child by child, and any other view yields nothing.
        fun walk(v: android.view.View): List<WebView> =
            if (v is WebView) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } }.orEmpty()
        // lastLoadedUrl is Robolectric's record of the last URL a WebView was told to load. It is
        // null for a WebView that never loaded one.
        return walk(phone.topActivity!!.window.decorView).map { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun `hub - signed out leads to sign-in, signed in shows the menu, the QR dialog with the sale page and the support sheet`() {
        // Starts signed out: tapping registration must open the login WebView on the auth page
        // with os=android.
        phone.start(null)
        phone.step("tap", "Close")
        phone.step("tap", "#myRBBaseFragment")
        phone.step("tap", "#registration")
        val login = phone.topActivity!!.findViewById<WebView>(R.id.webView)
        assertEquals("https://sports-portal.example/auth-url/?os=android", shadowOf(login).lastLoadedUrl)
        // Back closes the login page. signIn then repeats the same taps from My RB.
        phone.step("back", "")
        signIn(phone)
        phone.assertShows("Пётр Иванов", "+7 (999) 123-45-67", "Manage subscriptions", "Bonus subscriptions", "My forecasts", "Bookmaker IDs")
        // #secondItem opens the QR dialog showing the user's id, 511.
        phone.step("tap", "#secondItem")
        phone.assertShows("ID: 511")
        phone.step("tap", "Get a discount")
        // The discount tap must open the partner sale page in a WebView on screen. The list of
        // URLs serves as the failure message.
        assertTrue(webViewUrls().toString(), "https://id.sample-portal.example/partners/" in webViewUrls())
        phone.step("back", "")
        phone.step("tap", "Support")
        // The support sheet must list the chat, the support e-mail and the phone number.
        phone.assertShows("Chat", "support@sportsapp.example", "+15550100")
    }

    @Test
    fun `notifications - listed, marked read on the stand-in, a bonus one opens the bonus`() {
        // Marks notification 801 as unread before the app starts, so the test can see the app mark
        // it read.
        gateway("POST", "users/me/notifications/status", """{"ids":[801],"is_read":0}""")
        startSignedIn()
        // #thirdItem opens the notifications list, and opening it must mark 801 read on the
        // server.
        phone.step("tap", "#thirdItem")
        phone.assertShows("Новый бонус от Alfabet", "Прогноз рассчитан")
        // Reads page 1 at 20 per page and picks 801. first() throws if 801 is not on that page.
        val read = gateway("GET", "users/me/notifications?page=1&limit=20")["data"].asJsonArray
            .map { it.asJsonObject }.first { it["id"].asLong == 801L }
        assertTrue("801 is not marked read", read["is_read"].asBoolean)
        // Tapping the bonus notification must open that bonus's page.
        phone.step("tap", "Новый бонус от Alfabet")
        phone.assertShows("Фрибет 1000 ₽ за регистрацию")
    }

    @Test
    fun `notifications - a bonus link with a query after its last slash gives the bonus slug`() {
        // The expected slug is the last path segment before the trailing slash, with the query
        // after that slash ignored.
        val link = "https://betting-guide.example/bonuses/alfabet-freebet-1000/?utm_source=push"
        // The fragment is created without being attached, and extractLastPathSegment is called on
        // it directly.
        assertEquals("alfabet-freebet-1000", NotificationsFragment().extractLastPathSegment(link))
    }

    @Test
    fun `profile and subscriptions management - the user's numbers and the people followed`() {
        startSignedIn()
        // Read before the screen opens: the names on the first page of 15 subscriptions. The
        // screen must show the first two of them.
        val followed = gateway("GET", "users/511/subscriptions?page=1&limit=15")["items"].asJsonArray.map { it.asJsonObject["name"].asString }
        phone.step("tap", "#myCard")
        phone.assertShows("Пётр Иванов", "Subscriptions", "Forecasts", "Subscribers")
        // the statistics and the forecasts (one won at 1.90) below them
        repeat(3) { phone.step("scroll", "down") }
        phone.assertShows("#roi: +90.00%", "#win_rate: 100.00%", "#teams: Кедры — Соколы")
        // current forecasts only (the filter button has no picture here to tap): his one forecast is settled
        phone.topActivity!!.findViewById<View>(R.id.activeFilterImg).performClick()
        phone.step("tap", "Current forecasts")
        // Scrolls back up to the counters, where Forecasts must now read 0.
        repeat(3) { phone.step("scroll", "up") }
        phone.assertShows("#infoTv: 0\n#labelTv: Forecasts")
        phone.step("back", "")
        phone.step("tap", "Manage subscriptions")
        // take(2) also copes with a shorter list. An empty list would check only the tab titles.
        phone.assertShows("Subscriptions", "Subscribers", *followed.take(2).toTypedArray())
    }

    @Test
    fun `bookmaker IDs - the user's logins from the stand-in`() {
        startSignedIn()
        // The logins come from users/me, so both the count and each login shown are compared with
        // what the gateway holds.
        val logins = gateway("GET", "users/me")["bookmaker_logins"].asJsonArray.map { it.asJsonObject["login"].asString }
        phone.step("tap", "Bookmaker IDs")
        // The screen must show the count as text and every login.
        phone.assertShows("${logins.size}", *logins.toTypedArray())
    }

    @Test
    fun `bookmaker IDs - delete, add, edit, each read back from the stand-in`() {
        // Resets the logins to one known entry before the app starts, so there is always one to
        // delete.
        gateway("PUT", "users/me/bookmaker-logins", """{"logins":[{"bookmaker_id":101,"login":"petr_iv"}]}""")
        startSignedIn()
        // Reads the logins from users/me on every call, so each check sees the gateway's current
        // state.
        fun logins() = gateway("GET", "users/me")["bookmaker_logins"].asJsonArray.map { it.asJsonObject["login"].asString }
        // first() throws on an empty list, which the reset above rules out.
        val first = logins().first()
        phone.step("tap", "Bookmaker IDs")
        phone.step("tap", "#DeleteBtn")
        phone.step("tap", "Delete bookmaker")
        assertTrue("$first is still there", first !in logins())
        // A fresh login: the nanoTime remainder plus 1000000 follows +7999. For example, a
        // remainder of 1345678 gives +79992345678.
        val added = "+7999" + (1000000 + System.nanoTime() % 9000000)
        phone.step("tap", "Add bookmaker")
        // Picks the bookmaker by tapping its logo, then types the login into #bookmakerEtx.
        phone.step("tap", "#bookmakerLogo")
        phone.step("type", "#bookmakerEtx $added")
        // The add form saves through this button, while the edit form below uses #saveInfoBtn.
        phone.step("tap", "#saveInfoBtnKeyBordHiden")
        assertTrue("$added was not added", added in logins())
        phone.assertShows(added)
        // The edit uses the +7998 prefix, so its login can never equal the +7999 login just added.
        phone.step("tap", "#EditBtn")
        // the logins of the stand-in's bookmakers are phones (+7 and ten digits)
        val edited = "+7998" + (1000000 + System.nanoTime() % 9000000)
        phone.step("type", "#bookmakerEtx $edited")
        phone.step("tap", "#saveInfoBtn")
        // Only the new login's presence is checked, not whether the old one is gone.
        assertTrue("the login was not changed to $edited: ${logins()}", edited in logins())
    }

    @Test
    fun `edit profile - the biography is saved and read back`() {
        startSignedIn()
        phone.step("tap", "#myCard")
        phone.step("tap", "Edit")
        // nanoTime % 100000 makes the text change from run to run, so a biography saved by an
        // earlier run cannot pass the check.
        val bio = "Люблю теннис. " + System.nanoTime() % 100000
        phone.step("type", "#descriptionEtx $bio")
        phone.step("tap", "#saveInfoBtn")
        // toString keeps the JSON quotes and any escaping, so the check below looks for a
        // substring.
        val saved = gateway("GET", "users/me")["biography"].toString()
        assertTrue("the biography read back is $saved", bio.substringAfter(". ") in saved)
        // The biography must be saved as plain text, without a <p> wrapper.
        assertTrue("the biography is read back with markup: $saved", "<p>" !in saved)
    }

    @Test
    fun `edit profile - a new e-mail is confirmed with the code sent to it and read back`() {
        startSignedIn()
        phone.step("tap", "#myCard")
        phone.step("tap", "Edit")
        // A new address on each run, so every run makes a real change.
        val email = "petr${System.nanoTime() % 100000}@example.org"
        phone.step("type", "#emailEtx $email")
        // The change asks for a code, and the test user's TEST_CODE is typed as the confirmation.
        phone.step("tap", "#changeBtnActive")
        phone.step("type", TEST_CODE)
        // The new address must read back as the account's e-mail once the code is accepted.
        assertEquals(email, gateway("GET", "users/me")["email"].asString)
    }

    @Test
    fun `bonus interests - the saved bookmakers are chosen, a change is read back from the stand-in`() {
        // Sets the interests to bookmakers 101 and 104 before the app starts, and the list must
        // show both.
        gateway("PATCH", "users/me", """{"bonuses_interested_in":[101,104]}""")
        startSignedIn()
        phone.step("tap", "Bonus subscriptions")
        val chosen = phone.topActivity!!.findViewById<RecyclerView>(R.id.rcSubsBonus)
        assertEquals(2, chosen.adapter!!.itemCount)
        // Tapping the first logo unchooses it. After saving only [104] remains, so the tapped one
        // was 101.
        phone.step("tap", "#bookmakerLogo")
        phone.step("tap", "#saveInfoBtn")
        assertEquals("[104]", gateway("GET", "users/me")["bonuses_interested_in"].toString())
    }

    @Test
    fun `my forecasts - the published ones, and those on moderation`() {
        startSignedIn()
        phone.step("tap", "My forecasts")
        // Published is the default tab and shows one forecast's teams. On moderation shows another
        // forecast.
        phone.assertShows("Published", "On moderation", "Кедры — Соколы")
        phone.step("tap", "On moderation")
        phone.assertShows("Буревестник — Кедры")
    }

    @Test
    fun `support chat - a contact e-mail, the answer base, a message answered over the chat socket`() {
        startSignedIn()
        phone.step("tap", "Support")
        phone.step("tap", "Chat")
        // The chat opens with topics from the answer base and the working hours.
        phone.assertShows("Прогнозы", "Конкурсы", "Working hours: 09:00 - 21:00")
        // The quoted text names the field by its label, and the rest is typed into that field.
        phone.step("type", "\"E-mail\" petr${System.nanoTime() % 100000}@example.org")
        phone.step("tap", "OK")
        // The app confirms with a toast, read here through Robolectric's shadow.
        assertEquals("Email saved", ShadowToast.getTextOfLatestToast())
        // Tapping a question from the answer base shows its answer.
        phone.step("tap", "Как сменить e-mail?")
        phone.assertShows("Откройте «Мой профиль»")
        phone.step("type", "\"Message\" Когда выплачивают призы?")
        phone.step("tap", "Send")
        // Waits 2000 ms for the reply to arrive over the chat socket.
        phone.step("wait", "2000")
        phone.assertShows("Когда выплачивают призы?", "Призы выплачиваются в течение 14 дней")
    }

    @Test
    fun `edit profile - a gallery photo cropped, uploaded and saved, then deleted, then a biography saved, each read back from the stand-in`() {
        // Clears the avatar before the app starts, so the upload below makes a change.
        gateway("PATCH", "users/me", """{"avatar_id":0}""")
        startSignedIn()
        phone.step("tap", "#myCard")
        phone.step("tap", "Edit")
        // Chooses a gallery photo, accepts the crop and saves.
        phone.step("tap", "#changePhotoBtn")
        phone.step("tap", "#photoImg")
        phone.step("tap", "#acceptButton")
        phone.step("tap", "#saveInfoBtn")
        val avatar = gateway("GET", "users/me")["avatar_id"]
        // Any non-null avatar_id counts as saved.
        assertTrue("no photo was saved", !avatar.isJsonNull)
        phone.step("tap", "Edit")
        phone.step("tap", "#changePhotoBtn")
        // Deleting needs the #allowBtn confirmation. No save tap follows, so the delete must be
        // written at once.
        phone.step("tap", "#deleteTxt")
        phone.step("tap", "#allowBtn")
        assertTrue("photo $avatar is still on the profile", gateway("GET", "users/me")["avatar_id"].isJsonNull)
        val bio = "Люблю хоккей. " + System.nanoTime() % 100000
        // Saving a biography after the delete checks that the edit screen still saves afterwards.
        phone.step("type", "#descriptionEtx $bio")
        phone.step("tap", "#saveInfoBtn")
        val biography = gateway("GET", "users/me")["biography"]
        assertTrue("the biography saved after the delete reads back as $biography", bio.substringAfter(". ") in biography.toString())
    }

    @Test
    fun `support chat - a file from the phone's picker is uploaded, sent and acknowledged`() {
        startSignedIn()
        phone.step("tap", "Support")
        phone.step("tap", "Chat")
        // The + button launches the system content picker.
        phone.step("tap", "+")
        // the picker, an app outside this one, answers with a picture of the phone's gallery
        val activity = phone.topActivity!!
        // receiveResult gives the activity a result for a GetContent intent of any type, carrying
        // this content Uri.
        shadowOf(activity).receiveResult(ActivityResultContracts.GetContent().createIntent(activity, "*/*"), Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/1")))
        phone.step("idle", "")
        // The ✕ appearing on screen shows that the picked file was accepted.
        phone.assertShows("✕")
        phone.step("tap", "Send")
        phone.step("wait", "2000")
        // The acknowledging reply must arrive in the chat within the 2000 ms wait.
        phone.assertShows("Файл получили, спасибо.")
    }

    @Test
    fun `edit profile - delete account writes to support, the mail holding the user's id`() {
        startSignedIn()
        phone.step("tap", "#myCard")
        phone.step("tap", "Edit")
        phone.step("tap", "#secondItem")
        // the mail app is outside this one: the intent that the app starts is looked at before the phone hands it on
        val top = phone.topActivity!!
        // Taps through Screen instead of phone.step, searching the window roots from the top one
        // down. If the button is missing, error() reports the screen text.
        Screen.tap(Screen.find(Screen.roots(top, listOf(top)).asReversed(), "Delete account") ?: error(phone.screen()))
        // Runs the posted main-looper work so that the tap's activity start has happened before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off Robolectric's queue. A null result would fail
        // at .action.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@sportsapp.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Delete my account", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body must contain the user id 511, and the body itself is the failure message.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!, "511" in mail.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun `sign out - the stand-in ends the session and My RB is signed out`() {
        startSignedIn()
        phone.step("tap", "#myCard")
        phone.step("tap", "#secondItem")
        // After logging out, My RB must show the registration entry again and no longer show the
        // user's name.
        phone.step("tap", "Log out")
        phone.assertShows("#registration")
        assertTrue(phone.screen(), "Пётр Иванов" !in phone.screen())
    }

    @Test
    fun `subscribers - following a subscriber back is written to the stand-in`() {
        // Unfollows user 512 first, so there is a Subscribe button to tap.
        gateway("DELETE", "users/512/subscribe")
        startSignedIn()
        phone.step("tap", "Manage subscriptions")
        phone.step("tap", "Subscribers")
        phone.assertShows("Мария Котова")
        phone.step("tap", "Subscribe")
        // Reads the first page of 15 followed users, and 512 must now be among them.
        val followed = gateway("GET", "users/511/subscriptions?page=1&limit=15")["items"].asJsonArray.map { it.asJsonObject["id"].asLong }
        assertTrue("$followed", 512L in followed)
    }

    /** A call to the API gateway (the stand-in) as the test user, with a token of its own. */
    private fun gateway(method: String, path: String, body: String? = null): JsonObject {
        // Fetches the token on the first gateway call of the test and reuses it after that.
        val token = token ?: signInTokens()["access_token"].asString.also { token = it }
        return gatewayRequest(method, path, body, token)
    }

    /**
     * Null until the first gateway call, so each test instance starts without a token.
     */
    private var token: String? = null
}
