/*
 * Shows the fragment's unsubscribe dialog for each non-null Boolean a flow emits, whether it is
 * true or false.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return
		value as Boolean

		fragment.showUnSubscribeDialog()
	}
}
