/*
 * Forwards every value of flow in order through emitAll, returning only when flow completes.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend inline fun <T> FlowCollector<T>.emitLatest(flow: Flow<T>) = emitAll(flow)
