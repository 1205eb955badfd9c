package ru.syvevo.rbforecasts.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.signIn
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.StandIn
import java.io.File
import kotlin.random.Random

/** The news tab (feed pages) and a news article with its cards, related news and comments, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class NewsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = StandIn.start()
    }

    private val phone = Phone(File("target/shots"))

    @After fun stop() = stopKoin()

    private fun startOnNews() {
        phone.start(null)
        phone.step("tap", "Close")
        phone.step("tap", "#newsBaseFragment")
    }

    @Test
    fun `news feed shows the sport, betting and business pages, the sport page paged`() {
        startOnNews()
        phone.assertShows("Миронова стартует на Открытом турнире Озёрска")
        // the 13th sport news item comes with the second page (10 a page)
        scrollUntil("Итоги тура Лиги городов: три камбэка за вечер")
        phone.step("tap", "Betting")
        phone.assertShows("Как считать тотал в экспрессе: разбор для новичков")
        phone.step("tap", "Business")
        phone.assertShows("Альфабет открыл новый офис поддержки")
    }

    @Test
    fun `news article opened at its comments shows them, its content blocks, cards and related news, and shares`() {
        startOnNews()
        // the feed item's discuss button opens the article with the link that asks for the comments
        clickIn(listItem("Северск обыграл Приморье в принципиальном матче"), R.id.discuss_container)
        phone.assertShows("#contentTv: ", "#discussBtn: Discuss")
        scrollUntil("#tvTitle: Северск обыграл Приморье в принципиальном матче", up = true)
        phone.assertShows("#tvAuthor: Игорь Соколов", "#h1Title: Ход матча", "#item: 58’ — Северск, 1:0",
            "#tv_quote: «Мы заслужили эту победу»", "55% — 45%", "#tvImage: Победный гол на 89-й минуте")
        // the linked match (BFF event 801 with its odds), the bookmaker banner with its bonus, the bet and the bet button
        scrollUntil("#secondTeamNameTv: Приморье")
        scrollUntil("#sum: 1 000 ₽")
        scrollUntil("#betBtn: Bet at Альфабет")
        scrollUntil("#buttonActionBottom: Сделать ставку в Альфабет")
        scrollUntil("#textTitle: Ледоколы вышли в финал Хоккейной лиги Востока")
        scrollUntil("#contentTv: Отличный матч был!")
        scrollUntil("#contentTv: Да, второй тайм особенно.")

        // share: the system chooser with the article's address
        clickIn(phone.topActivity!!.findViewById(R.id.newsDetailToolbar), R.id.secondItem)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://news-portal.example/news/401/", sent.getStringExtra(Intent.EXTRA_TEXT))
        phone.step("idle", "")

        // the bonus card's info sheet
        scrollUntil("Bonus info", up = true)
        phone.step("tap", "Bonus info")
        phone.assertShows("Фрибет 1000 ₽ за регистрацию")
    }

    @Test
    fun `signed in, a comment, a reply and a vote are written and read back`() {
        phone.start(null)
        phone.step("tap", "Close")
        signIn(phone)
        phone.step("tap", "#newsBaseFragment")
        phone.step("tap", "Северск обыграл Приморье")
        val mark = Random.nextInt(100000, 999999)
        val comment = "Комментарий $mark"
        val reply = "Ответ $mark"
        phone.step("type", "#appCompatEditText $comment")
        phone.step("tap", "#sendBtn")
        scrollUntil("#contentTv: $comment")
        clickIn(commentItem(comment), R.id.replyBtn)
        phone.step("type", "#appCompatEditText $reply")
        phone.step("tap", "#sendBtn")
        scrollUntil("#contentTv: $reply")
        clickIn(commentItem(comment), R.id.likes)
        assertEquals("1", commentItem(comment).findViewById<TextView>(R.id.likeCountTv).text.toString())

        // read back: the article opened again loads them from the stand-in
        phone.step("back", "")
        phone.step("tap", "Северск обыграл Приморье")
        scrollUntil("#contentTv: $comment")
        scrollUntil("#contentTv: $reply")
        assertEquals("1", commentItem(comment).findViewById<TextView>(R.id.likeCountTv).text.toString())
        assertEquals("Пётр Иванов", commentItem(comment).findViewById<TextView>(R.id.commentAuthorName).text.toString())
    }

    /** Scrolls down (then up) until [text] is on the screen. */
    private fun scrollUntil(text: String, up: Boolean = false) {
        for (dir in if (up) listOf("up") else listOf("down", "up")) repeat(12) {
            if (text in phone.screen()) return
            phone.step("scroll", dir)
        }
        phone.assertShows(text)
    }

    /** The comment item (a list item; its own text comes before its replies') whose text is [text]. */
    private fun commentItem(text: String) = listItem(text, R.id.contentTv)

    /** The list item whose first view [id] (any text view if 0) shows [text]. */
    private fun listItem(text: String, id: Int = 0): ViewGroup {
        fun shows(v: View): Boolean = if (id != 0) v.findViewById<TextView>(id)?.text?.toString() == text
            else v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        fun find(v: View): ViewGroup? {
            // the innermost item: a pager's page is a list item too
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return if (v.parent is RecyclerView && v is ViewGroup && shows(v)) v else null
        }
        return find(phone.topActivity!!.window.decorView) ?: error("no item '$text' on the screen:\n${phone.screen()}")
    }

    /** A click on [root]'s view [id], then the app runs until idle. */
    private fun clickIn(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (id != R.id.secondItem) phone.step("idle", "")
    }
}
