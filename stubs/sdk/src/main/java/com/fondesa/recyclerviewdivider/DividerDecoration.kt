// Stand-in for the recycler-view-divider library (com.fondesa.recyclerviewdivider), which no registry serves:
// an ItemDecoration that draws a solid divider between the items of a linear or grid list.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * Dividers go between consecutive items along the list's orientation (between rows of a grid),
 * [size] pixels thick, in [color]; none after the last item.
 */
class DividerDecoration private constructor(
    private val color: Int,
    private val size: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@DividerDecoration.color }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    /** Whether the item at [position] is followed by another row (or column). */
    private fun hasNext(parent: RecyclerView, position: Int): Boolean {
        val count = parent.adapter?.itemCount ?: return false
        val manager = parent.layoutManager
        // In a grid, this stub leaves space and draws a divider only after each whole row (or each
        // column when horizontal), with none between the cells of one row, unlike the library,
        // which also divides the cells within a row.
        if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            val spans = manager.spanCount
            return lookup.getSpanGroupIndex(position, spans) < lookup.getSpanGroupIndex(count - 1, spans)
        }
        return position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !hasNext(parent, position)) {
            outRect.setEmpty()
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (size <= 0 || Color.alpha(color) == 0) return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !hasNext(parent, position)) continue
            val tx = child.translationX
            val ty = child.translationY
            if (vertical) {
                val top = child.bottom + ty
                canvas.drawRect(child.left + tx, top, child.right + tx, top + size, paint)
            } else {
                val left = child.right + tx
                canvas.drawRect(left, child.top + ty, left + size, child.bottom + ty, paint)
            }
        }
    }

    class Builder internal constructor(private val context: Context) {
        private var color = Color.LTGRAY
        private var size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
            .roundToInt()

        fun color(color: Int): Builder = apply { this.color = color }

        /** [size] in the given TypedValue unit (pixels by default). */
        fun size(size: Int, sizeUnit: Int = TypedValue.COMPLEX_UNIT_PX): Builder = apply {
            this.size = TypedValue.applyDimension(sizeUnit, size.toFloat(), context.resources.displayMetrics).roundToInt()
        }

        fun build(): DividerDecoration = DividerDecoration(color, size)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
