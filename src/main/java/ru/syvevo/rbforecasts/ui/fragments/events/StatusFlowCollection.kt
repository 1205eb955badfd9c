/*
 * Collects the status flow only while the fragment's view lifecycle is at least started, and
 * passes each value to a status collector that updates the progress and placeholder views.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal class StatusFlowCollection(
    private val flow: Flow<Any?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val fragment: EventsFragment
) {

    suspend fun collect() {
        flow
            .flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .collect(StatusCollector(fragment))
    }
}
