// Stand-in for the Rambler swipe-layout library (ru.rambler.libs.swipe_layout), which no registry serves:
// a list row that the user swipes left to reveal the views placed beside it.
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.customview.widget.ViewDragHelper

/**
 * The first child is the row itself and takes the layout's width; every further child stands to
 * its right, as wide as it measures and as high as the row. Dragging the row left reveals them;
 * on release the row settles open (all revealed) or closed, whichever is nearer or flung towards.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private var swipeEnabled = true
    private var offset = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = swipeEnabled && child === getChildAt(0)

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth()

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(-revealWidth(), 0)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            offset = left
            for (i in 1 until childCount) getChildAt(i).offsetLeftAndRight(dx)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Whether the row opens or closes depends only on the fling direction and the half-way
            // mark. The library's per-view sticky and clamp settings, which decide this there, are
            // not used.
            val open = xvel < 0f || (xvel == 0f && offset < -revealWidth() / 2)
            settleAt(if (open) -revealWidth() else 0, releasedChild)
        }
    })

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /** Closes the row at once. */
    fun reset() {
        dragHelper.abort()
        offset = 0
        requestLayout()
        invalidate()
    }

    private fun settleAt(left: Int, child: View) {
        if (dragHelper.settleCapturedViewAt(left, child.top)) postInvalidateOnAnimation()
    }

    private fun revealWidth(): Int = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
            return
        }
        val surface = getChildAt(0)
        measureChild(surface, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(surface.measuredWidth, widthMeasureSpec)
        val height = resolveSize(surface.measuredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
        if (surface.measuredWidth != width || surface.measuredHeight != height) {
            surface.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
        val sideHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val side = getChildAt(i)
            val lp = side.layoutParams
            val sideWidth = if (lp.width >= 0) {
                MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            }
            side.measure(sideWidth, sideHeight)
        }
        offset = offset.coerceIn(-revealWidth(), 0)
    }

    /**
     * Children are placed left to right starting at offset, and their layout attributes are
     * ignored, so side views can only sit to the right. The library reads each child's gravity,
     * clamp and sticky attributes and can also place views on the left.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = offset
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
