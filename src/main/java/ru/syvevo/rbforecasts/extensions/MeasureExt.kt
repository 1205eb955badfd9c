/*
 * Converts a dimension resource to whole pixels, from a Fragment, a View or a Context.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

fun Fragment.toPx(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun View.toPx(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.toPx(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}
