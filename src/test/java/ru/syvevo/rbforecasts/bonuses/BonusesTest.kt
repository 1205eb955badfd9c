package ru.syvevo.rbforecasts.bonuses

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File

/** Bonuses and bookmakers jobs through MainActivity against the API stand-in (bonuses.json, bookmakers.json, feedbacks.json). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class BonusesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    private val phone = Phone(File("target/shots/bonuses"))

    @After fun stop() = stopKoin()

    private fun startOn(tab: String) {
        phone.start(null)
        phone.step("tap", "Close")
        phone.step("tap", tab)
    }

    private fun assertShows(vararg texts: String) {
        val screen = phone.screen()
        texts.forEach { assertTrue("'$it' is not on the screen:\n$screen", it in screen) }
    }

    @Test
    fun `bonuses tab lists the bonuses with their grouped sizes and opens its filter and sort sheets`() {
        startOn("#bonusesBaseFragment")
        assertShows("#bonus_title: Фрибет 1000 ₽ за регистрацию", "#bonus_value: 1 000 ₽", "#bonus_value: 15 000 ₽")
        phone.step("tap", "#filterImg")
        assertShows("#noDepositSwitch", "#acceptButton")
        phone.step("back", "")
        phone.step("tap", "#sortingImg")
        assertShows("#cancelBtn", "[#hotSortCheck]")
    }

    @Test
    fun `a bonus card opens the bonus page with its terms and likes`() {
        startOn("#bonusesBaseFragment")
        phone.step("tap", "Фрибет 1000 ₽ за регистрацию")
        assertShows("#textBonus: 1 000 ₽", "#textWag: x5", "#textTimeWag: 30 дней", "Простые условия отыгрыша", "#likeCount")
    }

    @Test
    fun `the info button of a bonus card opens the bonus info sheet`() {
        startOn("#bonusesBaseFragment")
        phone.step("wait", "1000")
        phone.step("tap", "#button_info")
        assertShows("Кешбэк 10% каждую неделю\n#tvText", "#price: 10%")
    }

    @Test
    fun `rating tab shows the bookmakers by grade and by bonus, and a card opens its feedbacks`() {
        startOn("#ratingBKBaseFragment")
        assertShows("#promoCodeTv: ALFA1000", "#bonus_size: 1 000 ₽")
        phone.step("tap", "Bonuses")
        assertTrue(phone.screen().lines().first { it.startsWith("#promoCodeTv") }.endsWith("SIGMA500"))
        phone.step("tap", "Rating")
        phone.step("tap", "#feedbacks_count")
        assertShows("Поддержка отвечает долго.", "Линия неплохая, но коэффициенты ниже средних.")
    }

    @Test
    fun `the review button opens the bookmaker page with its bonus and ratings`() {
        startOn("#ratingBKBaseFragment")
        phone.step("tap", "Review")
        assertShows("#title: Альфабет", "#textBonus: 1 000 ₽", "#titleItem: Pre-match line")
    }
}
