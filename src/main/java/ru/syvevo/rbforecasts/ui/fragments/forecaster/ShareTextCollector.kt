/*
 * Opens the system share chooser with plain text built from each non-null string a flow emits.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.core.app.ShareCompat

import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return

		val text = value as String
		// requireContext throws if the fragment is not attached.
		ShareCompat.IntentBuilder(fragment.requireContext())
			.setType("text/plain")
			.setText(text)
			.startChooser()
	}
}
