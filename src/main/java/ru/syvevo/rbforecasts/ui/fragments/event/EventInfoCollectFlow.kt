/*
 * Runs the given flow against the fragment's view lifecycle, collecting only while it is at least
 * STARTED, and passes each value to an EventInfoCollector for that fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventInfoCollectFlow(private val flow: Flow<Any?>,
                           private val mvvm: FragmentBaseMVVM<*, *>,
                           private val fragment: EventFragment) {

    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(EventInfoCollector(fragment))
    }

}
