/*
 * Passes each non-null PagingData emission to the fragment's forecasts adapter, bound to the
 * fragment's lifecycle; a null emission is skipped and leaves the adapter unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class PagingFlowEmitter(private val fragment: ForecasterFragment) :
    FlowCollector<PagingData<Any>?> {
    override suspend fun emit(value: PagingData<Any>?) {
        value ?: return

        fragment.forecastsAdapter.submitData(fragment.lifecycle, value)
    }
}
