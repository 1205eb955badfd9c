/*
 * Wraps NestedScrollView's size-change handling. An IllegalArgumentException whose message
 * mentions "descendant of this view" is logged, and the call is retried once on the next animation
 * frame instead of crashing. Any other IllegalArgumentException is rethrown.
 */
package ru.syvevo.rbforecasts.customviews.scrollingviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import androidx.core.widget.NestedScrollView

class SafeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException) {
            if (e.message?.contains("descendant of this view") == true) {
                Log.w("SafeNestedScrollView", "The descendant view exception was caught and processed: ${e.message}")
                // Retry on the next animation frame
                postOnAnimation {
                    try {
                        super.onSizeChanged(w, h, oldw, oldh)
                    } catch (ex: Exception) {
                        Log.e("SafeNestedScrollView", "Failed to process onSizeChanged on retry", ex)
                    }
                }
            } else {
                throw e
            }
        }
    }
}
