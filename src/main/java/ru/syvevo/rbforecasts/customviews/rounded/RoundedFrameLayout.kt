/*
 * Clips the layout and its children to a rounded rectangle: the outline provider builds it from
 * the view's current width and height whenever it is asked, and clipToOutline applies it.
 */
package ru.syvevo.rbforecasts.customviews.rounded

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A FrameLayout whose children are clipped to rounded corners (16dp).
 */
class RoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // 16 dp in pixels, e.g. 48 px at density 3.
        val radius = 16 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
