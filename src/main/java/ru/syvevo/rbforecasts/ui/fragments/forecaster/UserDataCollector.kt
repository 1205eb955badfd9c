/*
 * Applies each non-null user data model from a flow to the fragment, storing its id and then
 * filling in user info, bookmakers and biography in that order.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.auth.UIUserDataModel

class UserDataCollector<T>(
	private val fragment: ForecasterFragment
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value == null) return

		val userData = value as UIUserDataModel
		fragment.forecasterIdFromRequest = userData.id
		fragment.setUserInfo(userData)
		fragment.setBookmakers(userData.bookmakers)
		fragment.setUserBio(userData.biography)
	}
}
