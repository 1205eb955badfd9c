/*
 * Passes each non-null value from a flow to the user info view as the state of the follow-button
 * background.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class FollowButtonCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return
		// This cast throws unless the value is a Boolean.
		value as Boolean

		fragment.binding.userInfoView.setFollowButtonBackground(value)
	}
}
