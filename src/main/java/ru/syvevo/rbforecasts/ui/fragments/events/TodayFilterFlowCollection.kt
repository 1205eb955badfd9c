/*
 * Collects the today filter visibility flow only while the fragment's view lifecycle is at least
 * started, restarting when it returns, and applies each value through the today filter collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal class TodayFilterFlowCollection(
    private val flow: Flow<Any?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val fragment: EventsFragment
) {

    suspend fun collect() {
        flow
            .flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .collect(TodayFilterCollector(fragment))
    }
}
