/*
 * Submits each non-null list to the fragment's contest adapter; a null emission leaves the
 * adapter's current list untouched.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

class CollectFlow7Collector(private val fragment: AddForecastFragment): FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        value?.let {
            fragment.getContestAdapter().submitList(it)
        }
    }
}
