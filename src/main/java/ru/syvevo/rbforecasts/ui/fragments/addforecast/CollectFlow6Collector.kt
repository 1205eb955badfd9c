/*
 * Forwards each non-null Int to the fragment's validateDescriptionLength; null emissions are
 * dropped without any call.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

class CollectFlow6Collector(private val fragment: AddForecastFragment): FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value?.let {
            fragment.validateDescriptionLength(it)
        }
    }
}
