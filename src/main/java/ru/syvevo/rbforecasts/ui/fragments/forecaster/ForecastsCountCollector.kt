/*
 * Shows each non-null count from a flow in the user info view and in the total counter, and stops
 * the count shimmer.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class ForecastsCountCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return

		// This cast throws unless the value is an Int.
		value as Int
		with(fragment.binding) {
			userInfoView.setForecastsInfo(value)
			fragment.controlForecastCountShimmer(false)
			totalCountForecastsTv.text = String.format(
				value.toString()
			)
		}
	}
}
