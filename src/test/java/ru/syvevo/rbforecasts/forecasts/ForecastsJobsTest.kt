package ru.syvevo.rbforecasts.forecasts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.customviews.catfishbanner.CatFishBannerView
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.rbforecasts.signInTokens
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The forecasts jobs from the launcher, on the API stand-in's data. */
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

    /** The first forecast of the feed (Игорь Соколов's, 301) opened from its card. */
    private fun openFirstForecast() = steps("scroll down", "scroll down", "scroll down", "tap #contentText")

    private fun commentRows() = phone.topActivity!!.findViewById<RecyclerView>(R.id.commentsRv).children.toList()

    private fun webViewUrl(): String? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return phone.topActivity?.window?.decorView?.let(::find)?.let { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun `the feed shows top matches, sport tournaments, widgets and single-bet cards`() {
        start()
        phone.assertShows("Северск", "Северная лига", "Active: 4")
        steps("scroll down", "scroll down")
        phone.assertShows("Bonus of day", "500 RUB", "Odds 2.4")
        steps("scroll down")
        // a single bet (type 0) with its status code, not an accumulator
        phone.assertShows("Игорь Соколов", "не рассчитан", "Bet at Альфабет")
        assertFalse("Экспресс" in phone.screen())
        // the top stake (the highest odds ahead, 305) opens its forecast, the bonus of the day (204) its sheet
        steps("scroll up", "tap Rate of day")
        phone.assertShows("#teamsTxt: Ледоколы — Северные Волки", "Анна Белова")
        steps("back", "scroll down", "scroll down", "tap Bonus of day")
        phone.assertShows("Фрибет 500 ₽ новым игрокам", "SIGMA500")
        // a sport chip narrows the feed to its forecasts; back on football, a tournament tab to that tournament's
        steps("back", "scroll up", "scroll up", "tap hockey", "scroll down", "scroll down", "scroll down")
        phone.assertShows("#teamsTxt: Ледоколы — Северные Волки")
        assertFalse("Северск" in phone.screen())
        steps("scroll up", "scroll up", "scroll up", "tap football", "tap Кубок Прибрежья", "scroll down", "scroll down", "scroll down")
        phone.assertShows("#teamsTxt: Металлург Верхнего — Балтийский Маяк")
        assertFalse("Северная лига" in phone.screen())
    }

    @Test
    fun `the feed's banners lead to their links, the gift sticker opens the gift bonus`() {
        // a returning user who first saw the feed 7 h ago: the full-screen banner is due again (once in 6 h), the catfish shows
        RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit().putBoolean("is_app_first_run", false)
            .putLong("fullScreenBannerKey", System.currentTimeMillis() - 7 * 3_600_000L)
            .putLong("catFishBannerKey", System.currentTimeMillis() - 7 * 3_600_000L).commit()
        start()
        phone.assertShows("[#closeIconContainer]", "[#bonusStickerIv]")
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val banner = all((phone.topActivity as FragmentActivity).supportFragmentManager).single { it.tag == "BannerDialog" }
        assertTrue(banner.requireArguments().getString("nav_url")!!.startsWith("https://go.example/alfabet?utm_source=app&placement=fullscreen&_ga="))
        steps("tap #bannerImage")
        assertFalse(banner.isAdded)
        // the catfish (its close shows) and the bookmaker placement (the feed's 4th row): their images, their links
        phone.assertShows("[#closeIconContainer]")
        fun opened(v: View) = v.performClick().let { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString.orEmpty() }
        val catFish = phone.topActivity!!.findViewById<CatFishBannerView>(R.id.catFishBanner)
        val bk = phone.topActivity!!.findViewById<ViewGroup>(R.id.bk_banner_placement_view)
        assertTrue(catFish.binding.bannerImage.drawable != null && bk.isShown && (bk.getChildAt(0) as ImageView).drawable != null)
        assertTrue(opened(catFish.binding.root).startsWith("https://go.example/sigma-sport?utm_source=app&placement=catfish&_ga="))
        assertTrue(opened(bk).startsWith("https://go.example/alfabet?utm_source=app&placement=bk-placement&_ga="))
        // the placement is a row of its own: the 4th forecast of the (football) feed, 304, follows it as a card
        repeat(7) { steps("scroll down") }
        phone.assertShows("#teamsTxt: Речник — Северск")
        // the gift: the newest promoted running bonus of a licensed bookmaker
        steps("tap #bonusStickerIv")
        phone.assertShows("Фрибет 500 ₽ новым игрокам", "SIGMA500")
        steps("back")
        assertFalse("#bonusStickerIv" in phone.screen())
    }

    @Test
    fun `a forecast shows its comments and leads to its author's profile`() {
        start()
        openFirstForecast()
        phone.assertShows("Игорь Соколов", "Победа хозяев: коэффициент 1.85.", "Bet at Альфабет")
        steps("scroll down")
        phone.assertShows("Хороший разбор.", "Мария Котова")
        steps("scroll up", "tap #authorContainer")
        phone.assertShows("Аналитик футбольных лиг", "Subscribers", "Subscriptions")
        // his subscribers: the users whose subscriptions hold him
        steps("tap Subscribers")
        phone.assertShows("Мария Котова")
    }

    @Test
    fun `search finds an author's forecasts, voice input asks for the microphone`() {
        start()
        steps("tap #searchItem", "tap Forecasts")
        phone.assertShows("Северск — Приморье: прогноз П1")
        steps("tap #edit_search", "type Белова", "enter", "tap Forecasts")
        println(phone.screen())
        phone.assertShows("Ледоход — Полярники")
        assertFalse("Степные Орлы" in phone.screen())
        // the microphone without its permission: the app's explanation first, whose Allow asks the system
        steps("tap #right_item")
        phone.assertShows("Allow", "Dont allow")
    }

    @Test
    fun `experts and the forecasters' ratings by role`() {
        start()
        steps("tap Experts")
        phone.assertShows("Игорь Соколов")
        steps("back", "scroll down", "scroll down", "tap Rating forecasters")
        phone.assertShows("Игорь Соколов", "Анна Белова")
        steps("tap Cappers")
        phone.assertShows("Анна Белова")
        assertFalse("Игорь Соколов" in phone.screen())
    }

    @Test
    fun `a forecast leads on to its contest, a rating row's ROI opens its info sheet`() {
        start()
        // forecast 302 is in contest 601: the sheet loads it by the slug from its uri, its button opens the contest page
        steps("tap #searchItem", "tap Forecasts", "tap Звезда Озёрска — Речник: прогноз ТБ 2.5", "tap #contest_single_view")
        phone.assertShows("Прогноз тура Северной лиги", "To contest")
        steps("tap #toContest")
        phone.assertShows("Угадайте исход матчей тура Северной лиги")
        steps("back", "back", "back", "scroll down", "scroll down", "tap Rating forecasters", "tap #clickContainer")
        steps("scroll up #soeffValueTv", "scroll up #soeffValueTv", "tap #roiContainer")
        phone.assertShows("Return on investment")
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
        steps("scroll down")
        val rows = commentRows()
        steps("tap Like")
        // the liked comment's row takes the new likes in place, not as a removed and inserted row
        assertEquals(rows, commentRows())
        steps("back")
        openFirstForecast()
        steps("scroll down")
        phone.assertShows(text, "#likeCountTv: 1")
    }

    @Test
    fun `a signed-in user unsubscribes from an author and subscribes again`() {
        start()
        signIn(phone)
        // the test user follows Дмитрий Орлов, the author of the signed-in feed's first forecast
        steps("tap #forecastsBaseFragment")
        openFirstForecast()
        steps("tap #authorContainer")
        phone.assertShows("Дмитрий Орлов", "#follow: Unsubscribe")
        steps("tap #follow", "tap Allow", "back", "tap #authorContainer")
        phone.assertShows("#follow: Subscribe")
        steps("tap #follow", "back", "tap #authorContainer")
        phone.assertShows("#follow: Unsubscribe")
    }

    @Test
    fun `a forecast's Bet button opens its bookmaker's link, its match header the match page`() {
        start()
        openFirstForecast()
        // the browser is outside the app: the newest activity started is the bookmaker's (101) referral link
        steps("tap Bet at Альфабет")
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString
        assertTrue(link, link.orEmpty().startsWith("https://links.example/go/a/bk/101/SingleTip_BetButton/"))
        steps("tap #header")
        phone.assertShows("#firstTeamNameTv: Северск", "#secondTeamNameTv: Приморье", "H2H")
        // an accumulator at Сигма Спорт beside a single at Альфабет: each button opens its own bookmaker's link
        steps("back", "back", "tap #searchItem", "tap #edit_search", "type выходные", "enter", "tap Forecasts")
        steps("tap Экспресс на выходные: Северск и Приморье", "scroll down", "scroll down", "tap Bet at Сигма Спорт")
        val express = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString
        assertTrue(express, express.orEmpty().startsWith("https://links.example/go/a/bk/102/SingleTip_BetButton/"))
        steps("tap Bet at Альфабет")
        val single = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString
        assertTrue(single, single.orEmpty().startsWith("https://links.example/go/a/bk/101/SingleTip_BetButton/"))
    }

    @Test
    fun `a forecaster's statistics and forecasts follow their filters, his subscriptions list opens`() {
        start()
        openFirstForecast()
        steps("tap #authorContainer", "tap Subscriptions")
        phone.assertShows("Анна Белова")
        // two months back Игорь Соколов has no settled forecast
        steps("back", "tap #calendar", "tap #beforePrevMonthContainer")
        phone.assertShows("#all_forecasts: 0")
        steps("scroll down", "scroll down", "scroll down")
        phone.assertShows("Маяк — Северск")
        // current forecasts: only those whose match is still ahead
        steps("scroll up", "scroll up", "scroll up", "scroll up", "tap #activeFilterImg", "tap Current forecasts")
        // three of his six forecasts are on matches still ahead
        phone.assertShows("#infoTv: 3\n#labelTv: Forecasts")
        steps("scroll down", "scroll down", "scroll down")
        assertTrue(phone.screen(), "#teams: " in phone.screen() && "Маяк — Северск" !in phone.screen())
    }

    /** Picks [event] among the events open for forecasts, its outcome [outcome], writes [text] and publishes. */
    private fun publish(event: String, outcome: String, text: String, vararg more: String) {
        steps("tap #forecastsBaseFragment", "tap #extended_fab", "tap $event", "tap $outcome")
        steps(*more)
        steps("tap #descriptionInputEtx", "type $text", "tap #publishBtn")
    }

    @Test
    fun `a signed-in user publishes a forecast, finds it on moderation, and past the limit is refused`() {
        start()
        signIn(phone)
        // П2 at 3.90 in the week's contest, whose odds are limited to 3.0: publishing asks first
        val text = "Гости ${System.nanoTime() % 100000} выигрывали три последние очные встречи, ставлю на их победу."
        publish("Звезда Озёрска — Речник", "П2", text, "tap #checked")
        phone.assertShows("The selected outcome has odds of 3.90")
        steps("tap Continue")
        phone.assertShows("Forecast created", "Your forecast has been sent for review")
        steps("tap OK, thanks", "tap #myRBBaseFragment", "tap My forecasts", "tap On moderation")
        phone.assertShows("Звезда Озёрска — Речник", "3.90")
        // the stand-in takes three forecasts of one author on a match: the app's fourth is refused (code 14)
        val token = signInTokens()["access_token"].asString
        while (postForecast(token, 804) == 200) Unit
        phone.step("back", "")
        publish("Металлург Верхнего — Балтийский Маяк", "П1", text)
        phone.assertShows("Understood")
    }

    /** The status of a forecast on [matchId] posted straight to the stand-in with the test user's [token]. */
    private fun postForecast(token: String, matchId: Int): Int {
        val c = URL("https://api-gateway.sportsapp.example/forecasts").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.setRequestProperty("Authorization", "Bearer $token")
        val coupon = """{"title":"П1","odds":1.7,"bet":"П1","amp_event_id":$matchId,"sport_type":33,"date":0}"""
        c.outputStream.use { it.write("""{"title":"П1","content":"П1","bets":[{"bookmaker_id":101,"coupons":[$coupon]}]}""".toByteArray()) }
        return c.responseCode
    }
}
