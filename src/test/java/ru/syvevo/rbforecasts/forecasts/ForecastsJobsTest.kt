package ru.syvevo.rbforecasts.forecasts

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** The forecasts jobs (issue 7) from the launcher, on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ForecastsJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    private val phone = Phone(File("target/shots/forecasts"))

    @After fun stop() = stopKoin()

    private fun start() {
        phone.start(null)
        phone.step("tap", "Close")
    }

    private fun steps(vararg s: String) = s.forEach { phone.step(it.substringBefore(' '), it.substringAfter(' ', "")) }

    private fun assertShows(vararg texts: String) {
        val screen = phone.screen()
        texts.forEach { assertTrue("'$it' is not on the screen:\n$screen", it in screen) }
    }

    /** The first forecast of the feed (Игорь Соколов's, 301) opened from its card. */
    private fun openFirstForecast() = steps("scroll down", "scroll down", "scroll down", "tap #contentText")

    private fun webViewUrl(): String? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return phone.topActivity?.window?.decorView?.let(::find)?.let { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun `the feed shows top matches, sport tournaments, widgets and single-bet cards`() {
        start()
        assertShows("Северск", "Северная лига", "Active: 3")
        steps("scroll down", "scroll down")
        assertShows("Bonus of day", "500 RUB", "Odds 2.4")
        steps("scroll down")
        // a single bet (type 0) with its status code, not an accumulator
        assertShows("Игорь Соколов", "не рассчитан", "Bet at Альфабет")
        assertFalse("Экспресс" in phone.screen())
    }

    @Test
    fun `a forecast shows its comments and leads to its author's profile`() {
        start()
        openFirstForecast()
        assertShows("Хороший разбор.", "Мария Котова", "Игорь Соколов")
        steps("tap #authorContainer")
        assertShows("Аналитик футбольных лиг", "Subscribers", "Subscriptions")
        // his subscribers: the users whose subscriptions hold him
        steps("tap Subscribers")
        assertShows("Мария Котова")
    }

    @Test
    fun `search finds an author's forecasts, voice input asks for the microphone`() {
        start()
        steps("tap #searchItem", "tap Forecasts")
        assertShows("Северск — Приморье: прогноз П1")
        steps("tap #edit_search", "type Белова", "enter", "tap Forecasts")
        println(phone.screen())
        assertShows("Ледоход — Полярники")
        assertFalse("Степные Орлы" in phone.screen())
        // the microphone without its permission: the app's explanation first, whose Allow asks the system
        steps("tap #right_item")
        assertShows("Allow", "Dont allow")
    }

    @Test
    fun `experts and the forecasters' ratings by role`() {
        start()
        steps("tap Experts")
        assertShows("Игорь Соколов")
        steps("back", "scroll down", "scroll down", "tap Rating forecasters")
        assertShows("Игорь Соколов", "Анна Белова", "Дмитрий Орлов")
        steps("tap Cappers")
        assertShows("Анна Белова")
        assertFalse("Игорь Соколов" in phone.screen())
    }

    @Test
    fun `the tennis game asks to sign in, then opens with the user's token`() {
        start()
        steps("tap #gamesItem")
        assertFalse(webViewUrl().orEmpty().startsWith("https://game.example/"))
        steps("back")
        signIn(phone)
        steps("tap #forecastsBaseFragment", "tap #gamesItem")
        val url = webViewUrl().orEmpty()
        assertTrue(url, url.startsWith("https://game.example/?token=") && url.length > "https://game.example/?token=".length)
    }

    @Test
    fun `a signed-in user's comment on a forecast is read back`() {
        start()
        signIn(phone)
        steps("tap #forecastsBaseFragment")
        openFirstForecast()
        val text = "Комментарий ${System.nanoTime() % 100000}"
        steps("tap #appCompatEditText", "type $text", "tap #sendBtn")
        // the newest comment comes first: like it, then read both back from the stand-in
        steps("tap Like")
        steps("back")
        openFirstForecast()
        assertShows(text, "#likeCountTv: 1")
    }

    @Test
    fun `a signed-in user unsubscribes from an author and subscribes again`() {
        start()
        signIn(phone)
        // the test user follows Дмитрий Орлов, the author of the signed-in feed's first forecast
        steps("tap #forecastsBaseFragment")
        openFirstForecast()
        steps("tap #authorContainer")
        assertShows("Дмитрий Орлов", "#follow: Unsubscribe")
        steps("tap #follow", "tap Allow", "back", "tap #authorContainer")
        assertShows("#follow: Subscribe")
        steps("tap #follow", "back", "tap #authorContainer")
        assertShows("#follow: Unsubscribe")
    }
}
