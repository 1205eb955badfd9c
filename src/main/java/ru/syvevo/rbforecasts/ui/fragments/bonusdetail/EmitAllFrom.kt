/*
 * Wraps emitAll so the collector re-emits every value of another flow until it completes.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T> FlowCollector<T>.emitAllFrom(flow: Flow<T>) {
    emitAll(flow)
}
