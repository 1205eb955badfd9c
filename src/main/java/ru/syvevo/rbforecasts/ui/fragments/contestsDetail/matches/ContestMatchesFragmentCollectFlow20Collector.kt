/*
 * Pushes each non-null forecast list into the matches list adapter. A null emission is dropped
 * without touching the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel

class ContestMatchesFragmentCollectFlow20Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<List<ForecastNewModel>?> {
    override suspend fun emit(value: List<ForecastNewModel>?) {
        val safeValue = value ?: return
        with(fragment) {
            contestMatchesListAdapter.updateForecasts(safeValue)
        }
    }
}
