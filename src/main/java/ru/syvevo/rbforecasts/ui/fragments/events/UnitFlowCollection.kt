/*
 * Collects a Unit flow only while the fragment's view lifecycle is at least started, draining its
 * values through a collector that does nothing with them.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal class UnitFlowCollection(
    private val flow: Flow<Any?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
) {

    suspend fun collect() {
        flow
            .flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .collect(UnitCollector())
    }
}
