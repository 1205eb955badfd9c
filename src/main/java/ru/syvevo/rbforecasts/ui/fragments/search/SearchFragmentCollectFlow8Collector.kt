/*
 * Sets the search list header to the latest-published-forecasts text when the emitted flag is
 * true, and removes the header when it is false.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class SearchFragmentCollectFlow8Collector<T>(
    private val fragment: SearchFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        if (value == null) return

        // The cast fails if data is null or not a Boolean.
        val dataBoolean = (value as StateData<*>).data as Boolean

        if (dataBoolean) {

            fragment.searchForecastsView.setHeaderText(R.string.latest_published_forecasts)
        } else {

            fragment.searchForecastsView.removeHeaderText()
        }
    }
}
