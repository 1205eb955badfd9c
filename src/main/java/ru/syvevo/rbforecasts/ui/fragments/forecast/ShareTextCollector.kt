/*
 * Shares each non-null string as plain text through the system share chooser, built from the
 * fragment's context. requireContext throws if the fragment is detached.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.core.app.ShareCompat

import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector<T>(private val fragment: ForecastFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value == null) return

        val item = value as String

        ShareCompat.IntentBuilder(fragment.requireContext())
            .setType("text/plain")
            .setText(item)
            .startChooser()
    }
}
