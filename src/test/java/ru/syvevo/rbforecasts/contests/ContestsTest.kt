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

    @After fun stop() = stopKoin()

    private fun openContests(): Phone {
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
        assertShows(phone, "Прогноз тура Северной лиги", "Discussions", "Анна Белова")
        phone.step("tap", "Closed")
        waitFor(phone, "Весенний марафон")
        assertShows(phone, "Весенний марафон")
        assertTrue("a running contest among the closed", "Прогноз тура Северной лиги" !in phone.screen())
        phone.step("tap", "Active")
        waitFor(phone, "Прогноз тура Северной лиги")
        // the league card is an image without text, between the tabs and the first contest
        val root = phone.topActivity!!.window.decorView
        val tab = Screen.find(listOf(root), "Active")!!.area
        val first = Screen.find(listOf(root), "Прогноз тура Северной лиги")!!.area
        Screen.tap(Screen.Hit(root, Rect(tab.left, tab.bottom, tab.right, first.top), null, null))
        phone.step("idle", "3000")
        assertShows(phone, "LEAGUE CONTEST", "Active league")
    }

    @Test
    fun `a contest shows its matches, prizes and comments`() {
        val phone = openContests()
        phone.step("tap", "Прогноз тура Северной лиги")
        phone.step("idle", "3000")
        assertShows(phone, "#titleTxt: Прогноз тура Северной лиги", "Тур 12", "Угадайте исход матчей тура Северной лиги")
        phone.step("scroll", "down")
        assertShows(phone, "#home_team: Речник", "#away_team: Северск")
        phone.step("tap", "Prizes")
        phone.step("idle", "1000")
        assertShows(phone, "#first_prize_txt: 20 000 ₽", "Северск дома не проиграет.")
    }

    /** The paged list comes in its own time: idles (drawing each time, which lays Compose out) until [text] shows. */
    private fun waitFor(phone: Phone, text: String) {
        repeat(20) {
            phone.report(it, "wait")
            if (text in phone.screen()) return
            phone.step("idle", "500")
        }
    }

    private fun assertShows(phone: Phone, vararg texts: String) {
        phone.report(0, texts.first())
        val screen = phone.screen()
        texts.forEach { assertTrue("'$it' is not on the screen:\n$screen", it in screen) }
    }
}
