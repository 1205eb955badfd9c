/*
 * Hands each non-null PagingData of forecasts to the fragment's adapter, tied to the fragment's
 * own lifecycle rather than its view lifecycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

class ForecastsPagingCollector<T>(
    private val fragment: ProfileFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            fragment.forecastsAdapter.submitData(
                fragment.lifecycle,
                it as PagingData<Forecast>
            )
        }
    }
}
