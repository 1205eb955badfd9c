/*
 * Unwraps each non-null StateData holding PagingData of SearchForecastModel and submits the inner
 * paging data, with the fragment's lifecycle, to the forecasts view.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class PagingDataCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            val data = value as StateData<PagingData<SearchForecastModel>>

            fragment.searchForecastsView.submitPagingData(fragment.lifecycle, data.data)
        }
    }
}
