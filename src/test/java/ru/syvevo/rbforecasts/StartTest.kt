package ru.syvevo.rbforecasts

import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** The start: the launcher opens MainActivity, and each of the five tabs shows its first screen filled from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    // App.onCreate starts Koin for each test's application
    @After fun stop() = stopKoin()

    @Test
    fun `each tab shows its first screen from the stand-in`() {
        val phone = Phone(File("target/shots"))
        phone.start(null)
        // the promo dialog from dialog.json, then the forecasts feed's top matches
        phone.assertShows("Конкурс прогнозов")
        phone.step("tap", "Close")
        phone.assertShows("Северск")
        for ((tab, text) in listOf(
            "#bonusesBaseFragment" to "Кешбэк 10% каждую неделю",
            "#ratingBKBaseFragment" to "ALFA1000",
            "#newsBaseFragment" to "Северск обыграл Приморье",
            "#myRBBaseFragment" to "#registration",
        )) {
            phone.step("tap", tab)
            phone.assertShows(text)
        }
    }
}
