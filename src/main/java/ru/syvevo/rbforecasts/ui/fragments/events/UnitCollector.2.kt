/*
 * Collector with an empty body, so collecting with it only drives the flow until the flow ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector

class UnitCollector : FlowCollector<Unit?> {
    // Emitted values are ignored
    override suspend fun emit(value: Unit?) {
    }
}
