/*
 * Saves and restores child view state through one shared SparseArray keyed by view id, and re-adds
 * a view after first removing it from this group.
 */
package ru.syvevo.rbforecasts.extensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    children.forEach {
        it.saveHierarchyState(childViewStates)
    }
    return childViewStates
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach {
        it.restoreHierarchyState(childViewStates)
    }
}

fun ViewGroup.addViewSafely(child: View) {
    removeView(child)
    addView(child)
}
