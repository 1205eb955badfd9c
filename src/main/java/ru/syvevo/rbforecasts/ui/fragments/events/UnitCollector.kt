/*
 * Consumes emitted values without any effect: nulls return early and a Unit value matches an empty
 * branch.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector

internal class UnitCollector<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value == null) return
        when (value as Unit) {
            Unit -> {}
        }
    }
}
