/*
 * Collects event info while the fragment's view lifecycle is at least STARTED, since
 * flowWithLifecycle defaults to that state. It pushes each non-null value to all four sport
 * headers, all four toolbars, the shared view model and the fragment's tabs. Null values are
 * skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFragmentInfoFlow(private val flow: Flow<Any?>, private val mvvm: FragmentBaseMVVM<*, *>, private val fragment: EventFragment) {
    suspend fun execute() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect { value ->
            value?.let {
                // The cast is unchecked. A non-null value that is not UIEventInfo throws
                // ClassCastException and ends the collection.
                val eventInfo = it as UIEventInfo
                fragment.binding.eventHeader.setData(eventInfo)
                fragment.binding.footballHeader.setData(eventInfo)
                fragment.binding.hockeyHeader.setData(eventInfo)
                fragment.binding.tennisHeader.setData(eventInfo)

                fragment.binding.eventToolbar.setData(eventInfo)
                fragment.binding.eventFootballToolbar.setData(eventInfo)
                fragment.binding.eventHockeyToolbar.setData(eventInfo)
                fragment.binding.eventTennisToolbar.setData(eventInfo)

                fragment.sharedViewModel.setData(eventInfo)

                // Tabs are updated last, after the headers, toolbars and shared view model have
                // the new info.
                fragment.updateTabs(eventInfo)
            }
        }
    }
}
