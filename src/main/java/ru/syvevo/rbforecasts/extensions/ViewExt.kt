/*
 * Extension functions for Android views cover visibility and fades, the soft keyboard, styled
 * spans for hints and labels, margins, scrolling, rotation toggles, tree walks and Snackbar
 * styling. No state is shared; each function acts only on its receiver and the arguments passed.
 * Some functions delegate to others. The delayed scroll helpers post the immediate scroll, and
 * toggleRotate picks collapseRotate or expandRotate. enableChildren and disableChildren share one
 * recursive walk, and setViewColor resolves its input through isColorRes and parseColorOrNull
 * before tinting.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.rbforecasts.utils.SingleScrollDirectionEnforcer

/**
 * Wraps the block and interval in RBUtil.DebounceOnClickListener and installs it, replacing any
 * click listener set earlier on this view.
 */
fun View.setOnClickListener(debounceInterval: Long, listenerBlock: (View) -> Unit) =
    setOnClickListener(
        RBUtil.DebounceOnClickListener(
            debounceInterval,
            listenerBlock
        )
    )

/**
 * Extension function to hide the current keyboard
 */
fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 requests no extra hide conditions; the window token ties the request to the window
    // this view is attached to.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Extension function to show the keyboard for this view
 */
fun View.showKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The input method normally shows only for a view that currently holds input focus, so request
    // focus before calling this.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Extension function to show/hide the view
 * @param show flag to show or hide the view
 */
fun View.show(show: Boolean) {
    // GONE also removes the view from layout, so siblings move into its space; compare isVisible,
    // which keeps the space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showWithSlideFromTop() {
    visibility = View.VISIBLE

    // Only alpha changes, from 0 to 1 over 250 ms starting at once; no translation is applied.
    val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 250
        startOffset = 0
    }

    this.startAnimation(fadeInAnimation)

}

/**
 * Despite the name this sets rather than queries visibility, and hiding uses INVISIBLE so the view
 * keeps its layout space.
 */
fun View.isVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * Changes the visibility of the view with an alpha animation
 */
fun View.setVisibilityWithAnimation(
    visible: Boolean,
    duration: Long = 300L,
    isHideInVisible: Boolean = false,
    startAction: () -> Unit = {},
    endActionFun: () -> Unit = {}
) {
    val targetAlpha = if (visible) 1.0f else 0.0f
    // The view is made VISIBLE in the start action so a fade-in is seen, and is hidden only in the
    // end action after alpha reaches 0. ViewPropertyAnimator skips the end action when the
    // animation is cancelled, so a cancelled fade-out leaves the view visible.
    this.animate()
        .alpha(targetAlpha)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withStartAction {
            if (visible) this.visibility = View.VISIBLE
            startAction.invoke()
        }
        .withEndAction {
            if (!visible) this.visibility = if (isHideInVisible) View.INVISIBLE else View.GONE
            endActionFun.invoke()
        }
}

/**
 * Extension function to set a hint with the required icon in place of its last character
 */
fun TextInputLayout.setHintWithRequiredIcon(hintText: String) {
    val context = this.context
    // ImageSpan draws with the drawable's bounds, so without setBounds the icon would be drawn at
    // zero size.
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_required_filled)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    val hint = SpannableString(hintText).apply {
        // The icon replaces the last character, for example "Name*" puts it over the star at index
        // 4 to 5; an empty hintText gives a start of -1 and setSpan throws.
        setSpan(
            icon?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) },
            length - 1,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    this.hint = hint
}


fun EditText.setFocusAndBackChangeListener() {
    // Replaces any existing focus listener; the tint changes only on the first focus change, not
    // when this is installed.
    this.setOnFocusChangeListener { v, hasFocus ->
        this.backgroundTintList = when (hasFocus) {
            true -> context?.getColorStateList(R.color.blue_100)
            else -> context?.getColorStateList(R.color.gray_90)
        }
    }
}


/**
 * Extension function to scroll ScrollView to bottom
 */
fun ScrollView.scrollToBottom() {
    // FOCUS_DOWN scrolls to the bottom edge and may also move focus to the last focusable child.
    fullScroll(ScrollView.FOCUS_DOWN)
}

fun ScrollView.scrollToBottomDelay(delay: Long = 0L) {
    // Posting lets a pending layout pass finish first, so newly added content counts toward the
    // bottom; delay is in milliseconds.
    postDelayed({
        scrollToBottom()
    }, delay)
}

/**
 * Extension function to scroll NestedScrollView to bottom
 */
fun NestedScrollView.scrollToBottom(delay: Long = 0L, isDelay: Boolean = false) {
    // Scrolls at once; delay and isDelay have no effect here.
    fullScroll(ScrollView.FOCUS_DOWN)
}

fun NestedScrollView.scrollToBottomDelay(delay: Long = 0L, isDelay: Boolean = false) {
    // Calls scrollToBottom with its defaults after the posted delay.
    postDelayed({
        scrollToBottom()
    }, delay)
}

fun View.getIdByName(): String {

   // Resources.getResourceEntryName throws NotFoundException when the view has no id or the id is
   // not a resource.
   return resources.getResourceEntryName(this.id)
}

fun <T : View> View.findViewByName(
    name: String
): T {
    // The name is resolved as an "id" resource in the app's own package; getIdentifier yields 0
    // when no such id exists. The cast to T is unchecked.
    return this.findViewById<View>(resources.getIdentifier(name, "id", context.packageName)) as T
}

fun TextView.setMinuteSpan(
    time: String,
    additionalTime: String?,
    context: Context
) {
    // With time "15" and additionalTime " min" the text is "15 min"; a null additionalTime leaves
    // only the time.
    val text = SpannableStringBuilder()
        .append(time)
        .append(additionalTime.orEmpty())

    // Indices 0 to 2 in the example get the blue small label style.
    text.setSpan(
        TextAppearanceSpan(
            context,
            R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small_Blue500
        ),
        0,
        time.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    // Indices 2 to 6 get the extra small style; with no additional time this span is empty.
    text.setSpan(
        TextAppearanceSpan(
            context,
            R.style.Arch_UI_Widget_Text_TextAppearance_Label_ExtraSmall600
        ),
        time.length,
        text.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    this.text = text
}


/**
 * Extension function to set the text color of the
 * current view from resource color
 * @param colorResId the corresponding color resource id
 */
fun TextView.setTextResourceColor(colorResId: Int) {
    this.setTextColor(
        ContextCompat.getColor(
            context,
            colorResId
        )
    )
}

/**
 * Extension function to set the TextView text or empty
 * @param stringResId the corresponding string resource id
 */
fun TextView.setTextOrEmpty(stringResId: Int?) {
    // A null id clears the text rather than keeping the previous value.
    stringResId?.let {
        this.setText(it)
    } ?: this.setText("")
}

/**
 * Extension function to set the TextView background from resource
 * @param drawableResId the corresponding drawable resource id
 */
fun TextView.setBackgroundResourceDrawable(drawableResId: Int, newColorResId: Int? = null) {
    val drawable = ContextCompat.getDrawable(context, drawableResId)

    // When a color id is given, the drawable goes through changeColor before becoming the
    // background.
    if (newColorResId != null) {
        drawable?.apply {
            changeColor(context, newColorResId)
        }
    }

    this.background = drawable
}

/**
 * Extension function to set the ImageView drawable from resource or empty
 * @param drawableResId the corresponding drawable resource id
 */
fun ImageView.setImageResourceOrEmpty(drawableResId: Int?) {
    // A null id clears the image.
    drawableResId?.let {
        setImageResource(it)
    } ?: setImageDrawable(null)
}


fun View.setMargins(
    l: Int? = null,
    t: Int? = null,
    r: Int? = null,
    b: Int? = null,
) {

    // Views whose layout params are not MarginLayoutParams, or have none yet, are left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        // A null argument keeps the current margin, so setMargins(t = 16) changes only the top. A
        // call with all four values as non-null Ints resolves to the overload below.
        p.setMargins(
            l ?: p.leftMargin,
            t ?: p.topMargin,
            r ?: p.rightMargin,
            b ?: p.bottomMargin
        )

        // Editing the params object in place does not trigger a relayout on its own.
        requestLayout()
    }
}

fun View.setMargins(
    l: Int,
    t: Int,
    r: Int,
    b: Int,
) {

    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        requestLayout()
    }
}


/**
 * A RecyclerView is allowed to scroll only in one direction: vertically or horizontally.
 *
 * Apply this method right after instantiating your RecyclerView.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // The same instance is registered for both touch and scroll callbacks, so it sees both event
    // streams together.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}

// The first child of ViewPager2 is its internal RecyclerView
val ViewPager2.recyclerView: RecyclerView
    get() = get(0) as RecyclerView

/**
 * Scans children from last to first and returns the nearest TextView, including subclasses such as
 * Button or EditText; null when there are none.
 */
inline fun LinearLayoutCompat.lastTextView(): TextView? {
    var index = childCount
    while (--index >= 0) {
        val lastView = getChildAt(index)
        if (lastView is TextView) {
            return lastView
        }
    }

   return null
}


inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    // The listener fires on every layout pass until both measured sizes are positive. It is then
    // removed, so f runs exactly once; a view that never gets a nonzero size keeps it registered.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Pre-order, depth-first walk that includes the receiver itself before its descendants.
 */
fun View.forEachChildView(onEach: (View) -> Unit) {
    onEach(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).forEachChildView(onEach)
    }
}

fun View.setEnabledWithAlpha(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    // Disabled views are drawn at 70 percent opacity as a visual cue.
    this.alpha = if (isEnabled) 1.0f else 0.7f
}

fun Snackbar.applyCustomStyle(
    iconRes: Int,
    backgroundRes: Int,
    textStyleRes: Int,
    textColorRes: Int,
    message: String,
    drawablePadding: Int,
    isGravityCenter: Boolean = false
): Snackbar {
    val snackbarView = this.view
    // Looks up the Snackbar's message TextView by its id.
    val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
    // Places the icon at the start, left, of the text with its intrinsic size.
    textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    textView.compoundDrawablePadding = drawablePadding
    snackbarView.background = ContextCompat.getDrawable(this.context, backgroundRes)
    // Text appearance is applied before the explicit color so that the color overrides any color
    // from the style.
    textView.setTextAppearance(textStyleRes)
    textView.setTextColor(ContextCompat.getColor(this.context, textColorRes))
    textView.text = message
    if (isGravityCenter) {
        textView.gravity = Gravity.CENTER_VERTICAL
    }
    // Returns the same Snackbar so a call to show can be chained.
    return this
}

fun View.enableChildren() {
    setEnabledAllChildren(true);
}
fun View.disableChildren() {
    setEnabledAllChildren(false);
}
/**
 * Sets the flag on the receiver and recursively on every descendant.
 */
private fun View.setEnabledAllChildren(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (index in 0 until childCount) getChildAt(index).setEnabledAllChildren(enabled)
    }
}

fun View.toggleRotate(animate: Boolean = true, expand: Float = 0f, collapse: Float = 180f, duration: Long = 500L): Float {

    // Exact float comparison: from 0 it turns to 180 and returns 180. A call during the 500 ms
    // animation, say at 90 degrees, matches neither end, changes nothing and returns 90.
    return if (rotation == expand) {
        collapseRotate(animate, collapse, duration)
    } else if (rotation == collapse) {
        expandRotate(animate, expand, duration)
    } else {
        rotation
    }
}

fun View.collapseRotate(animate: Boolean = true, collapse: Float = 180f, duration: Long = 500L): Float {

    return if (animate) {
        // Returns the target at once although the view is still turning.
        animate().rotation(collapse).setDuration(duration).start()
        collapse
    } else {
        rotation = collapse
        collapse
    }
}

fun View.expandRotate(animate: Boolean = true, expand: Float = 0f, duration: Long = 500L): Float {

    return if (animate) {
        animate().rotation(expand).setDuration(duration).start()
        expand
    } else {
        rotation = expand
        expand
    }
}

fun View.setViewColor(colorValue: Any) {
    // Accepts a hex string with or without a leading '#', or an Int that is either a color
    // resource id or a literal color; other input is ignored.
    val colorInt = when (colorValue) {
        is String -> parseColorOrNull(colorValue) ?: return
        is Int -> if (colorValue.isColorRes()) ContextCompat.getColor(context, colorValue) else colorValue
        else -> return
    }

    // mutate keeps other views that share this drawable's state from being recolored; only
    // GradientDrawable backgrounds are tinted.
    val gradientDrawable = background?.mutate() as? GradientDrawable
    gradientDrawable?.setColor(colorInt)
}

// Application resource ids start at 0x7F000000
private fun Int.isColorRes(): Boolean = this in 0x7F000000..0x7FFFFFFF

private fun parseColorOrNull(hex: String): Int? {
    return try {
        // "ff0000" becomes "#ff0000"; strings Color.parseColor cannot read yield null instead of
        // throwing.
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Posting defers the scroll until pending layout or adapter updates are applied.
 */
fun RecyclerView.scrollToTop() = post { this.scrollToPosition(0) }

fun View.findViewPager2InParents(): ViewPager2? {
    // The search starts at the parent, so the receiver itself is never returned. It ends at the
    // first parent that is not a View, such as the window root.
    var current: View? = this.parent as? View ?: return null
    while (current != null) {
        if (current is ViewPager2) return current
        current = current.parent as? View
    }
    return null
}

fun View.findViewPagerInParents(): ViewPager? {
    var current: View? = this.parent as? View ?: return null
    while (current != null) {
        if (current is ViewPager) return current
        current = current.parent as? View
    }
    return null
}

fun View.getChildAtOrNull(index: Int): View? {
    // Returns null for a non-ViewGroup receiver or an index at or past childCount.
    return if (this is ViewGroup && index < this.childCount) {
        this.getChildAt(index)
    } else null
}
