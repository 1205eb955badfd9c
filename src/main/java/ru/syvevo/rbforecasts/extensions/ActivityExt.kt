/*
 * Activity helpers that tint the status bar from a color resource and watch the soft keyboard
 * through window insets on each global layout pass.
 */
package ru.syvevo.rbforecasts.extensions

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * Calls onVisibilityChanged with true when the soft keyboard opens over rootView and false when
 * it closes, until rootView leaves the window.
 */
fun Activity.handleKeyboardVisibility(rootView: View, onVisibilityChanged: (Boolean) -> Unit) {
    // Starts as null so the first layout pass always reports the current state, open or closed.
    var visible: Boolean? = null
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Missing insets, as when the view is not attached, count as a closed keyboard.
        val imeVisible = ViewCompat.getRootWindowInsets(rootView)
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (imeVisible != visible) {
            visible = imeVisible
            onVisibilityChanged(imeVisible)
        }
    }
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        // Removing both listeners here stops the callback from outliving the view; a view attached
        // again later is no longer watched.
        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            v.removeOnAttachStateChangeListener(this)
        }
    })
}
