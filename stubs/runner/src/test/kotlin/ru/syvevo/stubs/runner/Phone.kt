// Phone runner (stubs/runner, not part of the app): the phone's side of the runner. It keeps the app's activities
// as a launcher and the system would (start, back stack, results, singleTask/clearTop, finish), lets time pass on
// the main looper, plays one step and reports the screen (texts and a PNG, see Screen).
package ru.syvevo.stubs.runner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class Phone(private val shots: File) {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    init { Gallery.install(app) }
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val caller: Activity?) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }
    private val stack = ArrayList<Entry>()
    private var toasts = 0
    private val top: Activity? get() = stack.lastOrNull()?.activity

    fun guard(block: Phone.() -> Unit) {
        try { block() } catch (e: Throwable) {
            // the runner's own complaints (nothing matches...) in one line; the app's exceptions with their stack
            val own = e.stackTrace.firstOrNull()?.className?.startsWith(javaClass.packageName) == true
            println("   ! ${if (own) e.message else e}")
            if (!own) e.stackTrace.takeWhile { !it.className.startsWith(javaClass.packageName) }.take(20).forEach { println("       at $it") }
        }
    }

    /** The launcher's intent, or a VIEW intent for [link]; then the app runs until it is idle. */
    fun start(link: String?) {
        val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest") else viewIntent(link)
        launch(intent, -1, null)
        settle(IDLE_MS)
    }

    fun step(verb: String, arg: String) {
        // a frame first, as on a phone: the layout that drawing the last report asked for is done before the touch
        looper.idleFor(Duration.ofMillis(FRAME_MS))
        when (verb) {
            "tap" -> Screen.tap(find(arg))
            "type" -> type(arg)
            "enter" -> Screen.enter(focusedRoot() ?: error("no window"))
            "scroll" -> scroll(arg)
            "back" -> back()
            "open" -> launch(viewIntent(arg.trim()), -1, null)
            "wait" -> pass(arg.trim().toLong())
            "idle" -> { settle(arg.trim().toLongOrNull() ?: IDLE_MS); return }
            "sign-in" -> signIn(arg.trim().split(Regex("\\s+")))
            else -> error("unknown step '$verb'")
        }
        settle(STEP_MS)
    }

    /** Prints the texts of the windows on the screen and writes their PNG. */
    fun report(n: Int, line: String) {
        val roots = Screen.roots(top, activities())
        println("   [${top?.javaClass?.simpleName ?: "no activity"}]")
        roots.forEach { root -> Screen.texts(root).forEach { println("   $it") } }
        if (ShadowToast.shownToastCount() > toasts) { toasts = ShadowToast.shownToastCount(); println("   toast: ${ShadowToast.getTextOfLatestToast()}") }
        if (roots.isNotEmpty()) {
            val f = File(shots, "%02d-%s.png".format(n, line.substringBefore(' ').lowercase().replace(Regex("[^a-z0-9]"), "")))
            guard { Screen.png(roots, f); println("   png: ${f.absolutePath}") }
        }
    }

    /** The texts of the windows on the screen, as [report] prints them (for the app's tests). */
    fun screen(): String = Screen.roots(top, activities()).joinToString("\n") { Screen.texts(it).joinToString("\n") }

    /** For the app's tests: fails unless each of [texts] is on the screen. */
    fun assertShows(vararg texts: String) {
        val screen = screen()
        texts.forEach { if (it !in screen) throw AssertionError("'$it' is not on the screen:\n$screen") }
    }

    /** The activity on top (for the app's tests). */
    val topActivity: Activity? get() = top

    private fun viewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun find(arg: String): Screen.Hit {
        val roots = Screen.roots(top, activities()).asReversed()
        return Screen.find(roots, arg.trim()) ?: error("nothing on the screen matches '$arg'")
    }

    private fun focusedRoot() = Screen.roots(top, activities()).lastOrNull()

    /** type #id chars | type "text" chars | type chars (into the focused field) */
    private fun type(arg: String) {
        val a = arg.trim()
        val (target, chars) = when {
            a.startsWith("#") -> a.substringBefore(' ') to a.substringAfter(' ', "")
            a.startsWith("\"") && a.indexOf('"', 1) > 0 -> a.substring(0, a.indexOf('"', 1) + 1) to a.substring(a.indexOf('"', 1) + 1).trim()
            else -> null to a
        }
        val hit = target?.let { find(it.removeSurrounding("\"")) }
        if (hit != null) {
            if (hit.view is EditText) hit.view.requestFocus() else { Screen.tap(hit); settle(STEP_MS) }
        }
        Screen.type(hit?.root ?: focusedRoot() ?: error("no window"), hit, chars)
    }

    /** sign-in <phone> <code>: plays the sign-in page that is open (see SignInPage) */
    private fun signIn(words: List<String>) {
        require(words.size == 2) { "sign-in <phone> <code>" }
        fun page(v: View): WebView? = if (v is WebView) v.takeIf { SignInPage.isOpen(it) }
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { page(g.getChildAt(it)) } }
        val page = Screen.roots(top, activities()).firstNotNullOfOrNull { page(it) } ?: error("the sign-in page is not open")
        SignInPage.play(page, words[0], words[1])
    }

    /** scroll down|up|left|right [target]: a swipe on the target, else on the middle of the top window */
    private fun scroll(arg: String) {
        val dir = arg.trim().substringBefore(' ').lowercase()
        val rest = arg.trim().substringAfter(' ', "").trim()
        require(dir in listOf("down", "up", "left", "right")) { "scroll down|up|left|right [target]" }
        val hit = if (rest.isEmpty()) null else find(rest)
        Screen.swipe(hit?.root ?: focusedRoot() ?: error("no window"), hit?.let { Screen.scrollArea(it, dir == "down" || dir == "up") }, dir)
    }

    private fun back() {
        val root = focusedRoot() ?: error("no window")
        val t = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    /** Starts the activity that [intent] resolves to in this app, or tells that it leaves the app. */
    private fun launch(intent: Intent, requestCode: Int, caller: Activity?) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) { println("   -> outside the app: $intent"); return }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name, true, javaClass.classLoader) as Class<out Activity>
        intent.component = ComponentName(info.packageName, info.name)
        if (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            // a cleared task: its activities close and a new instance starts
            while (stack.isNotEmpty()) { stack.last().activity.finish(); close(stack.lastIndex, resumeBelow = false) }
        }
        val i = stack.indexOfLast { it.activity.javaClass == cls }
        val single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (i >= 0 && (single || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || (singleTop && i == stack.lastIndex))) {
            while (stack.lastIndex > i) { stack.last().activity.finish(); close(stack.lastIndex, resumeBelow = false) }
            val e = stack[i]
            if (e.stopped) { e.controller.restart(); e.stopped = false }
            e.controller.newIntent(intent).resume()
            println("   -> ${cls.simpleName} (new intent)")
            return
        }
        stack.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.let { it.controller.stop(); it.stopped = true }
        stack += Entry(controller, intent, requestCode, caller)
        println("   -> ${cls.simpleName}")
    }

    /** Destroys the finishing activity at [i], hands its result to the caller and resumes the one below. */
    private fun close(i: Int, resumeBelow: Boolean = true) {
        val e = stack.removeAt(i)
        if (!e.stopped) e.controller.pause().stop()
        e.controller.destroy()
        println("   <- ${e.activity.javaClass.simpleName} closed")
        val caller = e.caller
        if (e.requestCode >= 0 && caller != null && stack.any { it.activity === caller }) {
            val s = shadowOf(e.activity)
            shadowOf(caller).receiveResult(e.intent, s.resultCode, s.resultIntent)
        }
        if (resumeBelow && i == stack.size) stack.lastOrNull()?.let { it.controller.restart().resume(); it.stopped = false }
        if (stack.isEmpty()) println("   (the app has no activity left)")
    }

    /** Activities the app started or finished since the last look. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivityForResult ?: break
            launch(next.intent, next.requestCode, top)
        }
        for (i in stack.indices.reversed()) if (i < stack.size && stack[i].activity.isFinishing) close(i)
    }

    /** [ms] pass on the main looper's clock and on the wall clock. */
    private fun pass(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { looper.idleFor(Duration.ofMillis(FRAME_MS)); follow(); Thread.sleep(FRAME_MS) }
    }

    /**
     * Runs the app until it is idle: no worker thread (coroutines, OkHttp, Glide, Room) running and the screen's texts
     * unchanged for [QUIET_MS] of the main looper's clock, which runs ahead of the wall clock while no worker runs (so
     * delays and animations play out); at most [maxMs] of wall time.
     */
    private fun settle(maxMs: Long) {
        val end = System.currentTimeMillis() + maxMs
        var seen = signature()
        var since = SystemClock.uptimeMillis()
        var n = 0
        while (System.currentTimeMillis() < end) {
            looper.idle(); follow()
            looper.idleFor(Duration.ofMillis(FRAME_MS))
            if (busyThreads().isNotEmpty()) { Thread.sleep(FRAME_MS); since = SystemClock.uptimeMillis(); continue }
            if (++n % 8 == 0) { frame(); signature().let { if (it != seen) { seen = it; since = SystemClock.uptimeMillis() } } }
            if (SystemClock.uptimeMillis() - since >= QUIET_MS && looper.isIdle) return
        }
        println("   (still busy after $maxMs ms: ${busyThreads().ifEmpty { listOf("the screen keeps changing") }.joinToString()})")
    }

    private fun activities() = stack.map { it.activity }

    /** A frame drawn, as the display does: Compose lays out its changes when drawn. */
    private fun frame() = Screen.roots(top, activities()).takeIf { it.isNotEmpty() }?.let { guard { Screen.draw(it) } }

    private fun signature() = "$top\n" + screen()

    /** Running workers; an open WebSocket's reader (OkHttp names it by the socket's URL) waits for frames and does no work. */
    private fun busyThreads() = Thread.getAllStackTraces().filter { (t, stack) ->
        t !== Thread.currentThread() && t.state == Thread.State.RUNNABLE && !t.name.contains("WebSocket") &&
            stack.none { it.methodName == "loopReader" } && WORKERS.any { t.name.startsWith(it) }
    }.map { it.key.name }

    private companion object {
        const val FRAME_MS = 16L
        const val QUIET_MS = 3000L
        const val STEP_MS = 5000L
        const val IDLE_MS = 15000L
        val WORKERS = listOf("DefaultDispatcher-worker", "OkHttp", "glide-", "arch_disk_io", "pool-", "AsyncTask", "Rx")
    }
}
