/*
 * Reports when a child view scrolls into or out of sight inside a NestedScrollView.
 */
package ru.syvevo.rbforecasts.extensions

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.visibleViewOnScroll(v: View, onVisible: (visible: Boolean) -> Unit) {
    val scrollBounds = Rect()
    // Starts as false, so the callback first fires only once a scroll actually reveals the view,
    // and it fires only when the state flips.
    var isVisible = false
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        val newVisible = v.getLocalVisibleRect(scrollBounds)
        if (isVisible != newVisible) {
            isVisible = newVisible
            onVisible(isVisible)
        }
    })
}
