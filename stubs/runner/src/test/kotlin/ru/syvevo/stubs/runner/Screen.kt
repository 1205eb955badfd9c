// Phone runner (stubs/runner, not part of the app): the screen's side of the runner. It walks the windows' root views
// (views, and Compose through each AndroidComposeView's semantics tree), finds a view or node by id name / test tag
// or text, touches it with real MotionEvents, types into the focused field, and draws the windows into a PNG.
package ru.syvevo.stubs.runner

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object Screen {
    /** A view or Compose node found on the screen: [area] is its visible part in its window ([root]). */
    class Hit(val root: View, val area: Rect, val view: View?, val node: SemanticsNode?)

    /** The windows of [top] (its own, dialogs, popups) and of no activity, bottom first. */
    fun roots(top: Activity?, activities: List<Activity>): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val views = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null))
        return (views as List<*>).filterIsInstance<View>().filter { root ->
            val owner = activities.firstOrNull { it.window?.peekDecorView() === root } ?: activityOf(root)
            root.visibility == View.VISIBLE && root.width > 0 && (owner == null || owner === top)
        }
    }

    private fun activityOf(root: View): Activity? {
        var c = root.context
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /** One line per text shown: views' texts, ids of clickable views without text, Compose texts and descriptions. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        visit(root, { v, _ ->
            val id = idName(v)?.let { "#$it" }
            val text = (v as? TextView)?.let { tv -> tv.text?.toString()?.takeIf { it.isNotBlank() } ?: (tv as? EditText)?.hint?.let { "($it)" } }
            when {
                text != null -> out += listOfNotNull(id, oneLine(text)).joinToString(": ")
                id != null && v.isClickable -> out += "[$id${v.contentDescription?.let { " $it" } ?: ""}]"
            }
            false
        }, { n, _ ->
            val tag = n.config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" }
            val text = nodeText(n)
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            when {
                text != null -> out += listOfNotNull(tag, oneLine(text)).joinToString(": ")
                desc != null -> out += "[${listOfNotNull(tag, desc).joinToString(" ")}]"
            }
            false
        })
        return out
    }

    /** #name: the view with that id name or the Compose node with that test tag; else a text (exact, then part). */
    fun find(rootsTopFirst: List<View>, target: String): Hit? {
        val idName = target.removePrefix("#").takeIf { target.startsWith("#") }
        for (exact in listOf(true, false)) {
            if (idName != null && !exact) break
            fun match(s: CharSequence?) = s != null && (if (exact) s.trim().toString().equals(target, true) else s.contains(target, true))
            for (root in rootsTopFirst) {
                var hit: Hit? = null
                visit(root, { v, r ->
                    val ok = if (idName != null) idName(v) == idName else
                        match((v as? TextView)?.text) || match((v as? EditText)?.hint) || match(v.contentDescription)
                    if (ok) hit = Hit(root, r, v, null)
                    ok
                }, { n, r ->
                    val ok = if (idName != null) n.config.getOrNull(SemanticsProperties.TestTag) == idName else
                        match(nodeText(n)) || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { match(it) } == true
                    if (ok) hit = Hit(root, r, null, n)
                    ok
                })
                if (hit != null) return hit
            }
        }
        return null
    }

    /** A touch (down, up) in the middle of the hit's visible part. */
    fun tap(hit: Hit) {
        val p = PointF(hit.area.exactCenterX(), hit.area.exactCenterY())
        gesture(hit.root, listOf(p, p))
    }

    /** The visible part of the nearest view or Compose node around the hit that scrolls that way. */
    fun scrollArea(hit: Hit, vertical: Boolean): Rect {
        var v: View? = hit.view
        while (v != null) {
            if (if (vertical) v.canScrollVertically(1) || v.canScrollVertically(-1) else v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))
                return Rect().also { v!!.getGlobalVisibleRect(it) }
            v = v.parent as? View
        }
        var n: SemanticsNode? = hit.node
        val axis = if (vertical) SemanticsProperties.VerticalScrollAxisRange else SemanticsProperties.HorizontalScrollAxisRange
        while (n != null) {
            if (axis in n.config) n.boundsInWindow.let { b -> return Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()) }
            n = n.parent
        }
        return hit.area
    }

    /** A slow swipe over [area] (default: the window) that moves the content the given way, held still at its end. */
    fun swipe(root: View, area: Rect?, dir: String) {
        val a = area ?: Rect(0, 0, root.width, root.height)
        val (x, y) = a.exactCenterX() to a.exactCenterY()
        val dx = a.width() * 0.3f; val dy = a.height() * 0.3f
        val (from, to) = when (dir) {
            "down" -> PointF(x, y + dy) to PointF(x, y - dy)
            "up" -> PointF(x, y - dy) to PointF(x, y + dy)
            "right" -> PointF(x + dx, y) to PointF(x - dx, y)
            else -> PointF(x - dx, y) to PointF(x + dx, y)
        }
        val line = (0..12).map { PointF(from.x + (to.x - from.x) * it / 12, from.y + (to.y - from.y) * it / 12) }
        gesture(root, line + List(8) { to })
    }

    /** Sets the text of the field that has the focus in [root]'s window (or of the hit EditText). */
    fun type(root: View, hit: Hit?, chars: String) {
        val edit = hit?.view as? EditText ?: root.findFocus() as? EditText
        if (edit != null) { edit.setText(chars); edit.setSelection(edit.text.length); return }
        val node = focusedNode(root) ?: hit?.node?.takeIf { SemanticsActions.SetText in it.config }
            ?: error("no focused text field")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(chars))
    }

    /** The keyboard's action key on the focused field: its imeOptions action (search, go, done...). */
    fun enter(root: View) {
        val edit = root.findFocus() as? EditText
        if (edit != null) {
            val action = edit.imeOptions and EditorInfo.IME_MASK_ACTION
            edit.onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_NONE) EditorInfo.IME_ACTION_DONE else action)
            return
        }
        val node = focusedNode(root) ?: error("no focused text field")
        node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
    }

    /** The windows drawn one over the other (dimmed behind a dialog) into a PNG the size of the display. */
    fun png(roots: List<View>, file: File) {
        val bmp = draw(roots)
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the windows as the display would (Compose lays out what changed when it is drawn). */
    fun draw(roots: List<View>): Bitmap {
        val dm = roots[0].resources.displayMetrics
        val bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (r in roots) {
            val lp = r.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = IntArray(2).also { r.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); r.draw(canvas); canvas.restore()
        }
        return bmp
    }

    private fun gesture(root: View, points: List<PointF>) {
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, p: PointF) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0)
            e.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(e); e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, points.first())
        for (p in points.drop(1).dropLast(1)) { looper.idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, p) }
        looper.idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_UP, points.last())
    }

    /**
     * Depth first over the shown views of [root] and, inside each Compose root, over its semantics nodes, each with
     * its visible part in window coordinates; a visitor returning true stops the walk.
     */
    private fun visit(root: View, onView: (View, Rect) -> Boolean, onNode: (SemanticsNode, Rect) -> Boolean): Boolean {
        fun node(n: SemanticsNode, clip: Rect): Boolean {
            val b = n.boundsInWindow
            val r = Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
            if (r.intersect(clip) && onNode(n, r)) return true
            return n.children.any { node(it, clip) }
        }
        fun view(v: View): Boolean {
            val r = Rect()
            if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(r)) return false
            if (onView(v, r)) return true
            if (v is RootForTest && node(v.semanticsOwner.unmergedRootSemanticsNode, r)) return true
            return v is ViewGroup && (0 until v.childCount).any { view(v.getChildAt(it)) }
        }
        return view(root)
    }

    private fun focusedNode(root: View): SemanticsNode? {
        val compose = root.findFocus() as? RootForTest ?: return null
        fun search(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
                ?: n.children.firstNotNullOfOrNull { search(it) }
        return search(compose.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun nodeText(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }
            ?: n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun oneLine(s: String) = s.trim().replace(Regex("\\s*\\n\\s*"), " / ")
}
