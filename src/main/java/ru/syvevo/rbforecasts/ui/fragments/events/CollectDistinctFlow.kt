/*
 * Collects the round-date flow while the fragment's view lifecycle is at least STARTED and passes
 * only values that differ from the previous one to a collector bound to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<EventsViewModel.DistinctRoundDate?>.collectDistinctFlow(
    fragment: EventsFragment,
    mvvmContext: FragmentBaseMVVM<*, *>
) {
    flowWithLifecycle(mvvmContext.viewLifecycleOwner.lifecycle)
        .distinctUntilChanged()
        .collect(DistinctFlowCollector(fragment))
}
