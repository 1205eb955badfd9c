/*
 * Makes the fragment's forecasts adapter retry loading for each non-null value the flow emits; the
 * value itself is ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class RetryCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return
		fragment.forecastsAdapter.retry()
	}
}
