/*
 * Drives the app through site links and checks the result against the Phone's screen dump. A link
 * is either passed to start or sent later by an "open" step. assertOpened checks the expected text
 * and the selected tab's label from a single dump. Match links are not checked by text:
 * forecastsTab walks the fragment managers down to the forecasts tab's NavController, so the test
 * can read the destination and arguments of its current back-stack entry.
 */
package ru.syvevo.rbforecasts.shell

import org.junit.After
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.activity.main.MainActivity
import ru.syvevo.rbforecasts.ui.fragments.MainFragment
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** Site links that MainActivity handles open their screen in the right tab; excluded links close it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class AppLinksTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
        /**
         * The origin joined to every relative link in the first test; the last test uses a
         * different host.
         */
        const val SITE = "https://betting-guide.example"
    }

    /**
     * Koin's global context is stopped after each test, so a later test's app does not share its
     * definitions.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun `each link kind opens its screen in the right tab`() {
        val phone = Phone(File("target/shots"))
        // Only this first link is given to start; every later link is sent by an "open" step to
        // the app that is already running.
        phone.start("$SITE/news/categories/stavki-news/")
        // The dialog shown on this first start is dismissed once; the later opens never tap Close.
        phone.step("tap", "Close")
        assertOpened(phone, "Новости", "Как считать тотал в экспрессе")
        // Each triple is a path under SITE, the label of the tab that must be selected, and a text
        // that must be in the dump; "Active\nClosed" needs both words on adjacent lines.
        for ((link, tab, text) in listOf(
            Triple("/news/401/", "Новости", "#tvTitle: Северск обыграл Приморье"),
            Triple("/bonusy-bukmekerov/", "Бонусы", "#bonus_title: Кешбэк 10% каждую неделю"),
            Triple("/bonusy-bukmekerov/alfabet-freebet-1000/", "Бонусы", "#textWag: x5"),
            Triple("/bookmakers-homepage/luchshie-bukmekerskie-kontory/", "Рейтинг БК", "#promoCodeTv: ALFA1000"),
            Triple("/tips/301/", "Прогнозы", "#forecasterNameTv: Игорь Соколов"),
            Triple("/contests/", "Прогнозы", "Active\nClosed"),
            Triple("/contests/prognoz-tura-severnoy-ligi/", "Прогнозы", "#titleTxt: Прогноз тура Северной лиги"),
            Triple("/bookmakers/alfabet/", "Рейтинг БК", "#title: Альфабет"),
            Triple("/app-reviews/alfabet-android/", "Рейтинг БК", "#title: Альфабет для Android"),
            Triple("/author/igor-sokolov/", "Прогнозы", "#name: Игорь Соколов"),
            Triple("/myrb/", "Кабинет", "#registration"),
        )) {
            phone.step("open", SITE + link)
            assertOpened(phone, tab, text)
        }
        // a match, and a tip link to a user's forecast: the match page, the latter on its forecasts tab
        for ((link, pos) in listOf("/match-center/football/seversk-vs-primorye-801/" to 0, "/tips/event-seversk-vs-primorye-801/#user-501" to 1)) {
            phone.step("open", SITE + link)
            // An empty text is always found, so this call checks only the tab.
            assertOpened(phone, "Прогнозы", "")
            val entry = forecastsTab(phone).currentBackStackEntry
            // The link is the assertion message, so a failure names which of the two links broke.
            assertEquals(link, R.id.eventFragment, entry?.destination?.id)
            assertEquals(link, "seversk-vs-primorye-801", entry?.arguments?.getString("eventSlug"))
            // Bundle.getInt gives 0 for a missing key, so the first link passes whether pos is 0
            // or absent; the second needs 1.
            assertEquals(link, pos, entry?.arguments?.getInt("pos"))
        }
    }

    private fun assertOpened(phone: Phone, tab: String, text: String) {
        val screen = phone.screen()
        assertTrue("'$text' is not on the screen:\n$screen", text in screen)
        // Only the navigation bar's large label view, prefixed with its id in the dump, counts as
        // the selected tab.
        assertTrue("not on the tab $tab:\n$screen", "#navigation_bar_item_large_label_view: $tab" in screen)
    }

    private fun forecastsTab(phone: Phone): NavController {
        // The path is the primary navigation fragment, then its MainFragment child, then that
        // fragment's first child, which holds the forecasts NavHostFragment; any other layout
        // throws on !!, first or the cast.
        val root = (phone.topActivity as MainActivity).supportFragmentManager.primaryNavigationFragment!!
        val main = root.childFragmentManager.fragments.first { it is MainFragment }
        val tab = main.childFragmentManager.fragments[0].childFragmentManager
            .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
        return tab.navController
    }

    @Test
    fun `an excluded link closes the activity`() {
        val phone = Phone(File("target/shots"))
        phone.start("$SITE/bonusy-bukmekerov/alfabet/freebet-1000/")
        // No top activity means the activity finished during start.
        assertNull(phone.topActivity)
    }

    @Test
    fun `a news category link closes the activity, a news link opens its article`() {
        val phone = Phone(File("target/shots"))
        // On this host a category link closes the activity, while an article link opens in the
        // news tab.
        phone.start("https://sportsapp.example/news/categories/hockey/")
        assertNull(phone.topActivity)
        phone.start("https://sportsapp.example/news/401/")
        phone.step("tap", "Close")
        assertOpened(phone, "Новости", "#tvTitle: Северск обыграл Приморье")
    }
}
