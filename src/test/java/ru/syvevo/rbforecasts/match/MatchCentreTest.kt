package ru.syvevo.rbforecasts.match

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/**
 * The match centre from the start: the matches list (by sport and day, live filter), a match page and its tabs,
 * and the live updates over the match-centre socket, on the stand-in's matches.json and match_live.json
 * (807 Речник - Северск is live; 801 Северск - Приморье is today; the others are days around it).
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
        assertShows(phone, "Речник")
        phone.step("scroll", "down")
        assertShows(phone, "Приморье")
        phone.step("scroll", "up")
        phone.step("tap", "#liveFilter")
        phone.step("idle", "3000")
        assertShows(phone, "Речник")
        assertFalse("the live filter keeps a match that is not live", "Приморье" in phone.screen())
        phone.step("tap", "Tomorrow")
        assertShows(phone, "Звезда Озёрска")
        phone.step("tap", "Hockey")
        assertShows(phone, "Ледоколы")
        phone.step("tap", "Tennis")
        assertShows(phone, "Волков")
        phone.step("tap", "Basketball")
        phone.step("tap", "20")
        assertShows(phone, "Степные Орлы")
    }

    @Test
    fun `match page and its tabs`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        // the promo dialog shows once a run
        phone.guard { step("tap", "Close") }
        // the forecasts tab's top matches: Северск - Приморье, not started
        phone.step("tap", "Северск")
        assertShows(phone, "Приморье", "About match", "Forecasts", "Table", "H2H")
        phone.step("tap", "Forecasts")
        // the match's forecast, asked by the match's odds id
        assertShows(phone, "#titleTv: П1", "#oddsTv: 1.85")
        phone.step("tap", "Table")
        // the league table from the league's finished matches: Приморье leads with 6 points, +3
        assertShows(phone, "#pointsTv: 6", "#goalsPTv: +3")
        phone.step("tap", "H2H")
        // the two teams' finished meeting (Северск 0:2 Приморье) and each one's last matches
        assertShows(phone, "#matchScoresTv: 0:2", "#matchScoresTv: 1:1")
    }

    @Test
    fun `live match page follows the socket and leaves it`() {
        val phone = matchesList()
        phone.step("tap", "#liveFilter")
        phone.step("idle", "3000")
        phone.step("tap", "Речник")
        assertShows(phone, "Statistics", "Lineups")
        phone.step("tap", "Lineups")
        assertShows(phone, "И. Сорокин")
        phone.step("tap", "Statistics")
        val before = minute(phone)
        phone.step("wait", "25000")
        val after = minute(phone)
        assertTrue("the minute did not move: $before -> $after\n${phone.screen()}", after != before)
        phone.step("back", "")
        assertShows(phone, "Live")
    }

    @After fun stop() = stopKoin()

    private fun minute(phone: Phone): Int? =
        Regex("#liveMatch: (\\d+)'").find(phone.screen())?.groupValues?.get(1)?.toInt()

    private fun assertShows(phone: Phone, vararg texts: String) {
        val screen = phone.screen()
        for (text in texts) assertTrue("'$text' is not on the screen:\n$screen", text in screen)
    }
}
