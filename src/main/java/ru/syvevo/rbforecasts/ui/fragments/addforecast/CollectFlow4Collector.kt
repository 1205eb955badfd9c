/*
 * Passes each non-null Boolean to the fragment's showProgressDialog; null emissions are skipped
 * and trigger no call.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

class CollectFlow4Collector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let {
            fragment.showProgressDialog(it)
        }
    }
}
