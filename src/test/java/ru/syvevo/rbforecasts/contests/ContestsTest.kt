package ru.syvevo.rbforecasts.contests

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.graphics.Rect
import org.koin.core.context.GlobalContext
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.stubs.runner.SignInPage.gatewayRequest
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.Screen
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** Contests from the forecasts tab's contests block: the list, a contest's page with its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ContestsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    /**
     * Stopping Koin after each test lets the next test's app start begin with no global context
     * left behind.
     */
    @After fun stop() = stopKoin()

    private fun openContests(): Phone {
        // Each call makes a fresh Phone on the contests shots directory.
        val phone = Phone(File("target/shots/contests"))
        phone.start(null)
        phone.step("tap", "Close")
        phone.step("tap", "#toContests")
        waitFor(phone, "Прогноз тура Северной лиги")
        return phone
    }

    @Test
    fun `the list shows the running contests with the discussion, the closed ones, and leads to the league`() {
        val phone = openContests()
        phone.assertShows("Прогноз тура Северной лиги", "Discussions", "Анна Белова")
        phone.step("tap", "Closed")
        waitFor(phone, "Весенний марафон")
        phone.assertShows("Весенний марафон")
        // The negative check runs on the raw screen text, with a message naming what leaked in.
        assertTrue("a running contest among the closed", "Прогноз тура Северной лиги" !in phone.screen())
        phone.step("tap", "Active")
        waitFor(phone, "Прогноз тура Северной лиги")
        // the league card is an image without text, between the tabs and the first contest
        val root = phone.topActivity!!.window.decorView
        val tab = Screen.find(listOf(root), "Active")!!.area
        val first = Screen.find(listOf(root), "Прогноз тура Северной лиги")!!.area
        // The tap strip spans the tab's width from the tab's bottom edge to the first contest's
        // top; for example, a tab bottom of 200 and a contest top of 420 give a strip 220 pixels
        // high.
        Screen.tap(Screen.Hit(root, Rect(tab.left, tab.bottom, tab.right, first.top), null, null))
        phone.step("idle", "3000")
        phone.assertShows("LEAGUE CONTEST", "Active league")
    }

    @Test
    fun `a contest shows its matches, prizes, results and comments, and a playoff contest its grid`() {
        val phone = openContests()
        phone.step("tap", "Прогноз тура Северной лиги")
        phone.step("idle", "3000")
        phone.assertShows("#titleTxt: Прогноз тура Северной лиги", "Тур 12", "Угадайте исход матчей тура Северной лиги")
        phone.step("scroll", "down")
        phone.assertShows("#home_team: Речник", "#away_team: Северск")
        phone.step("tap", "Prizes")
        phone.step("idle", "1000")
        phone.assertShows("#first_prize_txt: 20 000 ₽", "Северск дома не проиграет.")
        // the leaderboard's rows, signed out
        phone.step("tap", "Results")
        phone.step("idle", "2000")
        phone.assertShows("#rankTv: 1", "#forecasterNameTv: Игорь Соколов", "#points: 2")
        phone.step("back", "")
        // Back leaves the contest page for the list, where the Closed tab is picked.
        phone.step("tap", "Closed")
        waitFor(phone, "Весенний марафон")
        phone.step("tap", "Весенний марафон")
        phone.step("idle", "3000")
        phone.step("scroll", "down")
        // the last stage that has started: the final
        phone.assertShows("1/2 финала", "Финал", "#homeTeamFirst: Северск", "#awayTeamFirst: Речник", "#statusFirst: Вы не участвовали")
    }

    @Test
    fun `a bet in a money contest asks for the personal-data consent, is saved and shown again`() {
        val phone = Phone(File("target/shots/contests"))
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        // Consent is withdrawn right after sign-in, so the bet must raise the prompt even if an
        // earlier run agreed.
        setConsent(false)
        phone.step("tap", "#forecastsBaseFragment")
        phone.step("tap", "#toContests")
        waitFor(phone, "Прогноз тура Северной лиги")
        phone.step("scroll", "down")
        phone.step("tap", "Ледовая неделя")
        phone.step("idle", "3000")
        phone.step("scroll", "down")
        // another outcome than the one a run before may have left on the stand-in
        val (button, bet) = if ("#bet: П1" in phone.screen()) "X" to "#bet: Х" else "W1" to "#bet: П1"
        phone.step("tap", button)
        phone.step("idle", "2000")
        phone.assertShows("Consent to the processing of personal data")
        phone.step("tap", "I agree")
        phone.step("idle", "2000")
        // The first tap only raised the consent sheet, so the outcome is tapped again after
        // agreeing.
        phone.step("tap", button)
        phone.step("idle", "2000")
        phone.step("scroll", "down")
        phone.assertShows(bet, "#status: Taking part")
        // read again from the stand-in
        phone.step("back", "")
        phone.step("idle", "2000")
        phone.step("tap", "Ледовая неделя")
        phone.step("idle", "3000")
        phone.step("scroll", "down")
        phone.assertShows(bet, "#status: Taking part")
    }

    /** The signed-in user's consent to the use of personal data, set on the stand-in as the app's own PATCH users/me does. */
    private fun setConsent(given: Boolean) {
        // The token comes from the app's own DataStoreService in the Koin context, so this must
        // run after signIn has stored the user.
        val token = GlobalContext.get().get<DataStoreService>().getUserData().accessToken
        // The boolean goes into the body as given; for example, false yields
        // {"provide_digital_data":false}.
        gatewayRequest("PATCH", "users/me", """{"provide_digital_data":$given}""", token)
    }

    /** The paged list comes in its own time: idles until [text] shows. */
    private fun waitFor(phone: Phone, text: String) {
        // It makes up to 20 checks with an idle between them and returns without failing if the
        // text never shows, which leaves the verdict to the caller's assertions.
        repeat(20) {
            if (text in phone.screen()) return
            phone.step("idle", "500")
        }
    }
}
