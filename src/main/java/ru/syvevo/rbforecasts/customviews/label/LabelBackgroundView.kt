/*
 * Draws a filled, slanted four-sided label background. The shape is defined once in a fixed 400 by
 * 100 space and stretched to the view size on every size change. Its color comes from the
 * labelBackgroundColor attribute or later from setColorBackground.
 */
package ru.syvevo.rbforecasts.customviews.label

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.syvevo.rbforecasts.R

@SuppressLint("ResourceAsColor")
class LabelBackgroundView (context: Context, attrs: AttributeSet): View(context, attrs) {
    /**
     * The corners (0,100), (30,0), (400,0) and (370,100) lean both side edges by 30 of 400 units.
     * PathShape scales this to the bounds, so on an 800 by 50 view the top-left corner lands at x
     * = 60.
     */
    private val mTrapezoid: ShapeDrawable = run {
        val path = Path().apply {
            moveTo(0f, 100f)
            lineTo(30f, 0f)
            lineTo(400f, 0f)
            lineTo(370f, 100f)
            lineTo(0f, 100f)
        }

        ShapeDrawable(PathShape(path, 400f, 100f))
    }

    init {
        mTrapezoid.apply {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1f

            val types = context.obtainStyledAttributes(attrs, R.styleable.LabelBackgroundView, 0, 0)
            // If labelBackgroundColor is not set, the fill is blue_500.
            paint.color = types.getColor(R.styleable.LabelBackgroundView_labelBackgroundColor, ContextCompat.getColor(context, R.color.blue_500))
            // The TypedArray is recycled once the color has been read.
            types.recycle()

        }
    }

    fun setColorBackground(color: Int) {
        mTrapezoid.paint.color = color
        // The invalidate makes the view redraw with the new paint color.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The bounds track the view size, so the shape fills the whole view at any size.
        mTrapezoid.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        mTrapezoid.draw(canvas)
    }
}
