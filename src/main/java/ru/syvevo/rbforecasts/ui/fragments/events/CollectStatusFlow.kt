/*
 * Collects the loading-status flow while the view lifecycle is at least STARTED. Every emission,
 * repeats included, goes to a collector that switches the fragment's progress and placeholder
 * views.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend fun Flow<StateData<EventsViewModel.Status>?>.collectStatusFlow(
    fragment: EventsFragment,
    mvvmContext: FragmentBaseMVVM<*, *>
) {

    flowWithLifecycle(mvvmContext.viewLifecycleOwner.lifecycle)
        .collect(StatusCollector(fragment))

}
