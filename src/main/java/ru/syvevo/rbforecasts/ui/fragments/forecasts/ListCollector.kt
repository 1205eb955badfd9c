/*
 * Serves as the collector that CollectListFlow attaches to its lifecycle-bound list flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

class ListCollector (): FlowCollector<List<Any?>?>{
    override suspend fun emit(value: List<Any?>?) {
        value?.let {
        }
    }
}
