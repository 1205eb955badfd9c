/*
 * Collects league-to-events maps only while the fragment's view lifecycle is at least STARTED,
 * sending each one to an EventsChipsCollector. It suspends until the flow completes or the
 * coroutine is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend inline fun collectEventsChips(
    flow: Flow<Map<LeagueModel, List<EventModel>>?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: SearchEventsFragment
) {
    return flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(EventsChipsCollector(fragment))
}
