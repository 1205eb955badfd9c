/*
 * Empties a ConcatAdapter, copying its adapter list first because each removal changes it.
 */
package ru.syvevo.rbforecasts.extensions

import androidx.recyclerview.widget.ConcatAdapter

fun ConcatAdapter.removeAdapters() {
    adapters.toList().forEach { removeAdapter(it) }
}
