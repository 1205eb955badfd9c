/*
 * Shows or hides the main toolbar's games item according to each non-null Boolean. Null values are
 * ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

class ForecastsFragmentCollectFlow21Collector(private val fragment: ForecastsFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value ?: return
        fragment.binding.mainToolbar.showGamesItem(value)
    }
}
