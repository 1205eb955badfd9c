/*
 * Scales the height a FrameLayout measures by an expansion fraction from 0 to 1. expand and
 * collapse go through setExpanded, which sets the fraction at once or runs a 300 ms ValueAnimator
 * that calls setExpansion on every frame. setExpansion stores the fraction, updates visibility and
 * requests layout, so onMeasure applies it.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.util.FastOutSlowInInterpolator

/**
 * Holds its children and shows them at full height when expanded and not at all when collapsed,
 * animating the height between the two. Starts collapsed.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var expansion = 0f
    private var animator: ValueAnimator? = null

    val isExpanded: Boolean
        get() = expansion == 1f

    init {
        visibility = GONE
    }

    fun expand(animate: Boolean = true) = setExpanded(1f, animate)

    fun collapse(animate: Boolean = true) = setExpanded(0f, animate)

    /**
     * Cancelling first lets a new call start from the current fraction, e.g. collapsing at 0.4
     * animates from 0.4 to 0.
     */
    private fun setExpanded(target: Float, animate: Boolean) {
        animator?.cancel()
        if (!animate) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            interpolator = FastOutSlowInInterpolator
            duration = 300L
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        visibility = if (value == 0f) GONE else VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children measuring 200 px at expansion 0.5 give 100 px; isExpanded holds only at exactly
        // 1.
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }
}
