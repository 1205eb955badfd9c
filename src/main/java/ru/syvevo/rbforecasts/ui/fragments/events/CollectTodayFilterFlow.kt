/*
 * Collects the nullable today-filter flow while the view lifecycle is at least STARTED and hands
 * each value to a collector that sets the filter's visibility.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectTodayFilterFlow(
    fragment: EventsFragment,
    mvvmContext: FragmentBaseMVVM<*, *>
) {

    flowWithLifecycle(mvvmContext.viewLifecycleOwner.lifecycle)
        .collect(TodayFilterCollector(fragment))

}
