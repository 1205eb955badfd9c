/*
 * Opens the fragment's banned-user forecast dialog in response to flag emissions from a flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.flow.FlowCollector

class BannedUserCollector(
    private val fragment: SearchEventsFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and false emissions do nothing; only true opens the dialog.
        value?.let {
            if (it) fragment.createForecastDialogForBannedUser()
        }
    }
}
