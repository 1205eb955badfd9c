/*
 * Forwards each value of the given flow to this collector, in order, by delegating to emitAll.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun <T> FlowCollector<T>.emitLatest(flow: Flow<T>) {
    emitAll(flow)
}
