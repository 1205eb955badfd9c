/*
 * Drives the app's bonuses and bookmaker-rating screens under Robolectric through a Phone driver,
 * checking the screen text after each tap, typed text or scroll step. Each test starts the app
 * with no link or with a bonus link and taps Close; the signed-in tests call signIn, and then each
 * test moves to a tab. The private helpers at the end reach what the step commands cannot. They
 * walk the top activity's decor view to find list rows, star widgets or views by id, click them
 * directly, then idle the main looper and the driver so pending work settles before the next
 * check.
 */
package ru.syvevo.rbforecasts.bonuses

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.customviews.starsfeedbackcreate.StarsFeedbackLayout
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.Screen
import ru.syvevo.stubs.runner.StandIn
import java.io.File
import kotlin.random.Random

/** Bonuses and bookmakers jobs through MainActivity against the API stand-in (bonuses.json, bookmakers.json, feedbacks.json, apps.json). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class BonusesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own Phone on the same shots
     * directory.
     */
    private val phone = Phone(File("target/shots/bonuses"))

    /**
     * Stopping the global Koin context after each test lets the next test's app start begin with
     * no context left over from the previous one.
     */
    @After fun stop() = stopKoin()

    /**
     * This is the common opening: a cold start with no link, Close tapped, then the given tab
     * tapped by its id string.
     */
    private fun startOn(tab: String) {
        phone.start(null)
        phone.step("tap", "Close")
        phone.step("tap", tab)
    }

    @Test
    fun `bonuses tab lists the bonuses with their grouped sizes and opens its filter and sort sheets`() {
        startOn("#bonusesBaseFragment")
        phone.assertShows("#bonus_title: Фрибет 1000 ₽ за регистрацию", "#bonus_value: 1 000 ₽", "#bonus_value: 15 000 ₽")
        phone.step("tap", "#filterImg")
        phone.assertShows("#noDepositSwitch", "#acceptButton")
        // Back closes the filter sheet so that the sort icon under it can be tapped.
        phone.step("back", "")
        phone.step("tap", "#sortingImg")
        phone.assertShows("#cancelBtn", "[#hotSortCheck]")
    }

    @Test
    fun `the filter sheet filters the catalogue by bookmaker and type, and by no deposit`() {
        startOn("#bonusesBaseFragment")
        phone.step("tap", "#filterImg")
        // the bookmakers of running bonuses at licensed bookmakers (bonuses/filters), Альфабет first
        phone.step("tap", "#bk")
        // Exact screen lines are counted because the picker must list exactly four logo rows; the
        // following tap then picks one of them.
        assertEquals(4, phone.screen().lines().count { it == "[#bookmakerLogo]" })
        phone.step("tap", "#bookmakerLogo")
        phone.assertShows("#acceptButton: Apply")
        phone.step("tap", "Apply")
        phone.step("tap", "#type")
        phone.step("tap", "Фрибет")
        phone.step("tap", "#acceptButton")
        // Each filter row must report one selection before the sheet's accept button applies them
        // to the list.
        phone.assertShows("#bkFilterTv: Selected: 1", "#typeFilterTv: Selected: 1")
        phone.step("tap", "#acceptButton")
        // titles() keeps only the card title lines, so this equality shows that the bookmaker and
        // type filters together leave a single card.
        assertEquals(listOf("#bonus_title: Фрибет 1000 ₽ за регистрацию"), titles())

        phone.step("tap", "#filterImg")
        phone.step("tap", "#support")
        // The sheet reopens and the no-deposit switch is turned on before the choices are applied
        // again.
        phone.step("tap", "#noDepositSwitch")
        phone.step("tap", "#acceptButton")
        // 201, 204 and 206 need no deposit; 204 is the bonus of the day in the header, not among the cards
        assertEquals(setOf("#bonus_title: Фрибет 1000 ₽ за регистрацию", "#bonus_title: Промокод на 2000 ₽"), titles().toSet())
    }

    @Test
    fun `a bonus card opens the bonus page with its terms and likes`() {
        startOn("#bonusesBaseFragment")
        phone.step("tap", "Фрибет 1000 ₽ за регистрацию")
        phone.assertShows("#textBonus: 1 000 ₽", "#textWag: x5", "#textTimeWag: 30 дней", "Простые условия отыгрыша", "#likeCount")
    }

    @Test
    fun `a bonus link opens the bonus page with its likes`() {
        // the bonus by its slug (bonuses.json 201: 24 likes, 1 dislike)
        phone.start("https://betting-guide.example/bonusy-bukmekerov/alfabet-freebet-1000/")
        // The link start gets a longer idle than the taps do before Close can be tapped; like
        // every step argument, the idle is passed as text.
        phone.step("idle", "3000")
        phone.step("tap", "Close")
        phone.assertShows("#textBonus: 1 000 ₽", "#likeCount: 24", "#dislikeCount: 1")
    }

    @Test
    fun `signed in, a comment on a bonus is written, voted on and read back`() {
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        phone.step("tap", "#bonusesBaseFragment")
        phone.step("tap", "Фрибет 1000 ₽ за регистрацию")
        val comment = "Комментарий к бонусу ${Random.nextInt(100000, 999999)}"
        phone.step("type", "#appCompatEditText $comment")
        phone.step("tap", "#sendBtn")
        // The like is clicked on the row itself, found by its exact text, because the row's like
        // button is not reached by a screen step.
        clickIn(listItem(comment), R.id.likes)
        assertEquals("1", listItem(comment).findViewById<TextView>(R.id.likeCountTv).text.toString())

        // Leaving and reopening the bonus checks that the like and the author are still there once
        // the page is built again.
        phone.step("back", "")
        phone.step("tap", "Фрибет 1000 ₽ за регистрацию")
        // One scroll on the nested scroll view comes first; scrollUntil then keeps scrolling that
        // same view until the comment shows.
        phone.step("scroll", "down #nestedScrollView")
        scrollUntil(comment, "#nestedScrollView")
        assertEquals("1", listItem(comment).findViewById<TextView>(R.id.likeCountTv).text.toString())
        assertEquals("Пётр Иванов", listItem(comment).findViewById<TextView>(R.id.commentAuthorName).text.toString())
    }

    @Test
    fun `the info button of a bonus card opens the bonus info sheet with that bonus's rules`() {
        startOn("#bonusesBaseFragment")
        phone.step("wait", "1000")
        phone.step("tap", "#button_info")
        // The expected text spans two screen lines joined by a newline, which pairs the rules with
        // that bonus title.
        phone.assertShows("Кешбэк 10% каждую неделю\n#tvText: Каждый понедельник 10% проигранных за неделю ставок возвращаются на счёт.", "#price: 10%")
    }

    @Test
    fun `rating tab shows the bookmakers by grade, by bonus and by reliability, and a card opens its feedbacks`() {
        startOn("#ratingBKBaseFragment")
        phone.assertShows("#promoCodeTv: ALFA1000", "#bonus_size: 1 000 ₽")
        phone.step("tap", "Bonuses")
        // first{} throws if no promo line is on screen; after the Bonuses sort, the first promo
        // code must end with the given code.
        assertTrue(phone.screen().lines().first { it.startsWith("#promoCodeTv") }.endsWith("SIGMA500"))
        // reliability 9.0 (Альфабет), then 8.9 (Лунная ставка, not recommended, so on no other page first two)
        phone.step("tap", "Reliability")
        // A LinkedHashSet keeps first-seen order and drops lines repeated on overlapping screens,
        // so take(2) yields the first two distinct promo codes in scroll order.
        val promos = LinkedHashSet<String>()
        repeat(3) {
            promos += phone.screen().lines().filter { it.startsWith("#promoCodeTv") }
            phone.step("scroll", "down")
        }
        assertEquals(listOf("#promoCodeTv: ALFA1000", "#promoCodeTv: LUNA2000"), promos.take(2))
        // Three scrolls up undo the three scrolls down, bringing the tabs back into reach for the
        // Rating tap.
        repeat(3) { phone.step("scroll", "up") }
        phone.step("tap", "Rating")
        phone.step("tap", "#feedbacks_count")
        phone.assertShows("Поддержка отвечает долго.", "Линия неплохая, но коэффициенты ниже средних.")
    }

    @Test
    fun `the review button opens the bookmaker page with its ratings and only its own bonuses`() {
        startOn("#ratingBKBaseFragment")
        phone.step("tap", "Review")
        phone.assertShows("#title: Альфабет", "#textBonus: 1 000 ₽", "#titleItem: Pre-match line")
        // Screens are appended as scrolling goes. Once the bonus-list header is in the collected
        // text, return@repeat makes each remaining pass append the same screen and skip the
        // scroll.
        val seen = StringBuilder()
        repeat(12) {
            seen.append(phone.screen())
            if ("#titleListBonuses" in seen) return@repeat
            phone.step("scroll", "down")
        }
        // The collected text is the failure message, so a failing check shows every screen seen.
        assertTrue(seen.toString(), "#bonus_title: 100% на первый депозит до 10 000 ₽" in seen)
        assertFalse(seen.toString(), "#bonus_title: Кешбэк 10% каждую неделю" in seen)
    }

    @Test
    fun `signed in, a feedback on a bookmaker and one on its app are written and read back`() {
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        phone.step("tap", "#ratingBKBaseFragment")
        // Вега Бет (bookmakers.json 106), which the test user has not reviewed, comes last on the bonus page
        phone.step("tap", "Bonuses")
        // The row is brought on screen by its text before clickIn presses that row's review
        // button.
        scrollUntil("Простая регистрация")
        clickIn(listItem("Простая регистрация"), R.id.btn_review)
        phone.assertShows("#title: Вега Бет")

        // One random mark is shared by the bookmaker review and the app review, tying both to this
        // run.
        val mark = Random.nextInt(100000, 999999)
        val review = "Отзыв $mark: быстрые выплаты, понятная линия, поддержка отвечает за несколько минут."
        clickIn(onScreen(R.id.feedbacks), R.id.sendFeedbackBtn)
        phone.step("type", "#descriptionInputEtx $review")
        rateAll()
        // The send button is found from the window's decor view, so it is reached wherever the
        // form sits in the window.
        clickIn(phone.topActivity!!.window.decorView, R.id.sendBtn)
        phone.assertShows("#title: Вега Бет")
        clickIn(onScreen(R.id.feedbacks), R.id.allOpenBtn)
        phone.assertShows("Отзыв $mark", "Вывод пришёл за сутки, линия небольшая.")
        // the sort chosen again brings back the same list, and the list shows again
        sortAgain()
        phone.assertShows("Отзыв $mark")

        // its app (apps.json 604) through the page's app block
        phone.step("back", "")
        // The page's app block has its own review button, which leads to the app's page, where the
        // same feedback flow is repeated.
        clickIn(onScreen(R.id.downloadApp), R.id.reviewBtn)
        phone.assertShows("Вега Бет для Android")
        val appReview = "Отзыв о приложении $mark: лёгкое, быстро ставит в лайве, ни разу не вылетало при входе."
        clickIn(onScreen(R.id.feedbacks), R.id.sendFeedbackBtn)
        // sent too early, with no text and no stars: refused, and the button takes the corrected form
        clickIn(phone.topActivity!!.window.decorView, R.id.sendBtn)
        phone.step("type", "#descriptionInputEtx $appReview")
        rateAll()
        // After the refused send, this send goes through the driver by id string rather than
        // through clickIn.
        phone.step("tap", "#sendBtn")
        clickIn(onScreen(R.id.feedbacks), R.id.allOpenBtn)
        phone.assertShows("Отзыв о приложении $mark")
        sortAgain()
        phone.assertShows("Отзыв о приложении $mark")
    }

    /** The feedbacks' sort sheet, its sort in force chosen again (the button and the rows have no size here to tap). */
    private fun sortAgain() {
        // The third item is looked up in the list's parent, not in the list. The sheet it opens is
        // taken as the last root that Screen.roots returns, and newSort is clicked there.
        clickIn(onScreen(R.id.feedbacksRv).parent as View, R.id.thirdItem)
        clickIn(Screen.roots(phone.topActivity, listOf(phone.topActivity!!)).last(), R.id.newSort)
    }

    /** The titles of the catalogue's cards on the screen. */
    private fun titles() = phone.screen().lines().filter { it.startsWith("#bonus_title") }

    /** Four stars on each rating of the review form on the screen. */
    private fun rateAll() {
        // This walks the view tree depth-first, collecting each StarsFeedbackLayout without
        // looking inside one once it is found.
        fun stars(v: View): List<StarsFeedbackLayout> = when (v) {
            is StarsFeedbackLayout -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { stars(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Only shown layouts get their fourth star clicked, so hidden rating rows in the tree are
        // left as they are.
        stars(phone.topActivity!!.window.decorView).filter { it.isShown }.forEach { it.findViewById<View>(R.id.starImg4).performClick() }
    }

    /** Scrolls down (then up) until [text] is on the screen. */
    private fun scrollUntil(text: String, target: String = "") {
        // It makes up to 14 scrolls down, then up to 14 up, and returns as soon as the text is on
        // screen; otherwise assertShows gives the final verdict.
        for (dir in listOf("down", "up")) repeat(14) {
            if (text in phone.screen()) return
            // With no target the argument trims to the direction alone, so "down " becomes "down".
            phone.step("scroll", "$dir $target".trim())
        }
        phone.assertShows(text)
    }

    /** The innermost list item that shows [text] in one of its text views. */
    private fun listItem(text: String): ViewGroup {
        // A view shows the text when it is a TextView with exactly that text, or a group holding
        // such a view at any depth.
        fun shows(v: View): Boolean = v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        fun find(v: View): ViewGroup? {
            // Children are searched before the view itself, so the deepest matching group wins
            // over any outer one.
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            // Only a group whose parent is a RecyclerView counts, so the match is a list row; in
            // nested lists the inner row is returned.
            return if (v.parent is RecyclerView && v is ViewGroup && shows(v)) v else null
        }
        return find(phone.topActivity!!.window.decorView) ?: error("no item '$text' on the screen:\n${phone.screen()}")
    }

    /** The view [id] of the screen's activity. */
    private fun onScreen(id: Int): View = phone.topActivity!!.findViewById(id) ?: error("no view $id on the screen:\n${phone.screen()}")

    /** A click on [root]'s view [id], then the app runs until idle. */
    private fun clickIn(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Draining the main looper runs the click's posted work before the driver's own idle step.
        shadowOf(Looper.getMainLooper()).idle()
        phone.step("idle", "")
    }
}
