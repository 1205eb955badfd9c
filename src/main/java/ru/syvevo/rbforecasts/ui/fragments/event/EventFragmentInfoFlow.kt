package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFragmentInfoFlow(private val flow: Flow<Any?>, private val mvvm: FragmentBaseMVVM<*, *>, private val fragment: EventFragment) {
    suspend fun execute() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect { fb ->
            fb?.let {
                // Non-null values must be UIEventInfo, or the cast throws.
                val eve = it as UIEventInfo
                // All four sport headers and toolbars get the same info on every emission.
                fragment.binding.eventHeader.setData(eve)
                fragment.binding.footballHeader.setData(eve)
                fragment.binding.hockeyHeader.setData(eve)
                fragment.binding.tennisHeader.setData(eve)

                fragment.binding.eventToolbar.setData(eve)
                fragment.binding.eventFootballToolbar.setData(eve)
                fragment.binding.eventHockeyToolbar.setData(eve)
                fragment.binding.eventTennisToolbar.setData(eve)

                fragment.sharedViewModel.setData(eve)

                // Tabs update last, after the views and shared model hold the new info.
                fragment.updateTabs(eve)
            }
        }
    }
}
