/*
 * Fills the view with a circle centered in the view, shaded by a radial gradient that runs from
 * centerColor at the middle to edgeColor at the rim. setGradientColors swaps both colors and
 * triggers a redraw.
 */
package ru.syvevo.rbforecasts.customviews.contests

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import ru.syvevo.rbforecasts.R

class GradientBGView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var centerColor = context.getColor(R.color.blue_500)
    private var edgeColor = Color.BLACK

    private val circlePaint = Paint()

    init {
        circlePaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius:Float
        val centerX :Float
        val centerY :Float

        val width: Int = this.width
        val height: Int = this.height

        // Both branches use the same center, and the radius is the shorter side. For a 200×400
        // view, the center is (100, 200) and the radius is 200, so the circle is clipped at the
        // left and right edges.
        if (width < height) {
            centerX = width / 2f
            centerY = height / 2f
            radius = width.toFloat()
        } else {
            centerX = width / 2f
            centerY = height / 2f
            radius = height.toFloat()
        }

        // Rebuilt on every draw, so size and color changes take effect on the next frame.
        val gradient = RadialGradient(
            centerX,
            centerY,
            radius,
            centerColor,
            edgeColor,
            Shader.TileMode.CLAMP)

        circlePaint.shader = gradient
        canvas.drawCircle(centerX,
            centerY,
            radius,
            circlePaint)
    }

     fun setGradientColors(centerColor: Int, edgeColor: Int) {
        this.centerColor = centerColor
        this.edgeColor = edgeColor

        invalidate()
    }
}
