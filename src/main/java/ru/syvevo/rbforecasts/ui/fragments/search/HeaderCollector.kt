/*
 * Turns each non-null StateData emission into the header of the events list, and null emissions
 * leave the header as it is.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class HeaderCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            val showHeader = (value as StateData<Boolean>).data

            // True sets the latest published matches text and false removes the header, so
            // repeated true values set the same text again.
            if (showHeader)
                fragment.searchEventsView.setHeaderText(R.string.latest_published_matches)
            else fragment.searchEventsView.removeHeaderText()
        }
    }
}
