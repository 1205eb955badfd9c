package ru.syvevo.rbforecasts.match

import android.webkit.WebView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.R
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File
import java.time.LocalDate

/**
 * The match centre from the start: the matches list (by sport and day, live filter), a match page and its tabs,
 * and the live updates over the match-centre socket, on the stand-in's matches.json and match_live.json
 * (807 Речник - Северск is live; 801 Северск - Приморье is today; 809 Кравец - Зорин is a finished tennis match
 * today; the others are days around it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class MatchCentreTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    private fun matchesList(): Phone {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        // the promo dialog shows once a run
        phone.guard { step("tap", "Close") }
        phone.step("tap", "#allMatches")
        phone.step("idle", "3000")
        return phone
    }

    @Test
    fun `matches list by sport and day with the live filter`() {
        val phone = matchesList()
        // today's football: the live match and, further down, the evening one
        phone.assertShows("Речник")
        phone.step("scroll", "down")
        phone.assertShows("Приморье")
        phone.step("scroll", "up")
        phone.step("tap", "#liveFilter")
        phone.step("idle", "3000")
        phone.assertShows("Речник")
        assertFalse("the live filter keeps a match that is not live", "Приморье" in phone.screen())
        phone.step("tap", "Tomorrow")
        phone.assertShows("Звезда Озёрска")
        phone.step("tap", "Hockey")
        phone.assertShows("Ледоколы")
        phone.step("tap", "Tennis")
        phone.assertShows("Волков")
        phone.step("tap", "Basketball")
        // the basketball match is three days on (the stand-in moves its dates by days)
        phone.step("tap", LocalDate.now().plusDays(3).dayOfMonth.toString())
        phone.assertShows("Степные Орлы")
    }

    @Test
    fun `match page and its tabs`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        // the promo dialog shows once a run
        phone.guard { step("tap", "Close") }
        // the forecasts tab's top matches: Северск - Приморье, not started
        phone.step("tap", "Северск")
        phone.assertShows("Приморье", "About match", "Forecasts", "Table", "H2H")
        phone.step("tap", "Forecasts")
        // the match's forecast, asked by the match's odds id
        phone.assertShows("#titleTv: П1", "#oddsTv: 1.85")
        phone.step("tap", "Table")
        // the league table from the league's finished matches: Приморье leads with 6 points, +3
        phone.assertShows("#pointsTv: 6", "#goalsPTv: +3")
        phone.step("tap", "H2H")
        // the two teams' finished meeting (Северск 0:2 Приморье) and each one's last matches
        phone.assertShows("#matchScoresTv: 0:2", "#matchScoresTv: 1:1")
        // the forecast card links on to the forecast's own page
        phone.step("tap", "Forecasts")
        phone.step("tap", "П1")
        phone.assertShows("#forecasterNameTv: Игорь Соколов")
        phone.step("scroll", "down")
        phone.assertShows("Хороший разбор.")
    }

    @Test
    fun `the match page's tabs still work after the page is recreated`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        phone.guard { step("tap", "Close") }
        phone.step("tap", "Северск")
        phone.step("tap", "Lineups")
        phone.step("tap", "Forecasts")
        // as on a rotation: the pager restores its tabs itself, not through newInstance
        phone.topActivity!!.recreate()
        phone.step("idle", "3000")
        phone.step("tap", "Lineups")
        phone.assertShows("И. Громов")
        phone.step("tap", "Forecasts")
        phone.step("tap", "To new forecasts")
        // signed out, adding a forecast leads to sign-in
        assertNotNull("no sign-in page:\n${phone.screen()}", phone.topActivity!!.findViewById<WebView>(R.id.webView))
    }

    @Test
    fun `finished tennis match shows its point-by-point review and its preview`() {
        val phone = matchesList()
        phone.step("tap", "Tennis")
        // 809 Кравец - Зорин, finished 6:4 6:3: the review offers its two sets
        phone.step("tap", "Кравец Д.")
        phone.assertShows("Review", "Preview", "Legend", "Сет 1", "Сет 2")
        // the preview: its tennis block, below the page's tall header
        phone.step("tap", "Preview")
        phone.step("scroll", "down")
        phone.assertShows("#homePlayer1Name: Кравец Д.", "#secondScoreSet2Tv: 3")
    }

    @Test
    fun `live match page follows the socket and leaves it`() {
        val phone = matchesList()
        phone.step("tap", "#liveFilter")
        phone.step("idle", "3000")
        phone.step("tap", "Речник")
        phone.assertShows("Statistics", "Lineups")
        phone.step("tap", "Lineups")
        phone.assertShows("И. Сорокин")
        phone.step("tap", "Statistics")
        // the first bar (throw-ins) counts the match's share of its full-time 18:15 so far
        assertTrue("no statistics count above 0:\n${phone.screen()}", Regex("#firstCountTv: [1-9]").containsMatchIn(phone.screen()))
        val before = minute(phone)
        phone.step("wait", "25000")
        val after = minute(phone)
        assertTrue("the minute did not move: $before -> $after\n${phone.screen()}", after != before)
        phone.step("back", "")
        phone.assertShows("Live")
    }

    @After fun stop() = stopKoin()

    private fun minute(phone: Phone): Int? =
        Regex("#liveMatch: (\\d+)'").find(phone.screen())?.groupValues?.get(1)?.toInt()
}
