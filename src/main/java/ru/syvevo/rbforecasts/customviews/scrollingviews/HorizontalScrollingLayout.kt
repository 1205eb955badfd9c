/*
 * Turns a horizontal scroll view into a single-selection strip: every added child is routed into
 * an inner horizontal LinearLayout and given a click listener bound to its position. A click marks
 * that child selected, centers it by smooth scrolling and notifies onViewSelectedListener. The
 * index each listener uses is fixed when the listener is set.
 */
package ru.syvevo.rbforecasts.customviews.scrollingviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

open class HorizontalScrollingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The scroll view's only direct child; every view added through the overrides below ends up
     * here.
     */
    private lateinit var container: LinearLayout
    /**
     * -1 means nothing is selected yet; getChildAt(-1) returns null, so the first selection has
     * nothing to deselect.
     */
    private var selectedViewIndex = -1

    var onViewSelectedListener: ((Int) -> Unit)? = null

    init {
        inflateView()
    }

    private fun inflateView() {
        container =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
            }
        // Calls super so the container itself bypasses the addView overrides, which would
        // otherwise try to add it to itself.
        super.addView(container)
    }

    /**
     * Binds a click listener to each child already in the container, using its current position.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until container.childCount) {
            setupView(container.getChildAt(index), index)
        }
    }

    override fun addView(child: View) {
        setupView(child, container.childCount)
        container.addView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        setupView(child, container.childCount)
        container.addView(child, params)
    }

    fun selectView(index: Int) {
        if (index < 0 || index >= container.childCount) return
        container.getChildAt(selectedViewIndex)?.isSelected = false
        container.getChildAt(index).isSelected = true
        scrollToView(index)
        selectedViewIndex = index
        onViewSelectedListener?.invoke(index)
    }

    // Scrolls so that the child ends up centered horizontally.
    private fun scrollToView(index: Int) {
        val child = container.getChildAt(index) ?: return
        // Example: width 400, child.left 500, child.width 100 gives 500 - 150 = 350, which puts
        // the child at 150..250 within the 400-wide viewport.
        val childLeft = child.left - (width - child.width) / 2
        smoothScrollTo(childLeft, 0)
    }

    private fun setupView(view: View?, index: Int) {
        view?.setOnClickListener { selectView(index) }
    }
}
