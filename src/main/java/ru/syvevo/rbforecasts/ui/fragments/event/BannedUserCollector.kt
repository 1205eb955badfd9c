/*
 * Reacts to a nullable ban flag: null is skipped, true opens the banned-user forecast dialog on
 * the fragment, and false does nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.flow.FlowCollector

class BannedUserCollector(private val fragment: EventFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return

        (value as Boolean).let { isBanned ->
            if (isBanned) {
                fragment.createForecastDialogForBannedUser()
            }
        }
    }
}
