/*
 * Collects a nullable list flow while the view lifecycle of mvvm is at least STARTED, and sends
 * each value to a new ListCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectListFlow(
    private val flow: Flow<List<Any?>?>,
    private val mvvm: FragmentBaseMVVM<*, *>
) {
    suspend fun start() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(ListCollector())
    }
}
