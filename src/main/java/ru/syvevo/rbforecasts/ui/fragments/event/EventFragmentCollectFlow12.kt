/*
 * Forwards nullable Event values from a flow to an EventFragmentCollectFlow12Collector built
 * around the given fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFragmentCollectFlow12(
    private val flow: Flow<Event?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: EventFragment
) {
    suspend fun run() {
        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED, and
        // collects the upstream again when it returns.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(EventFragmentCollectFlow12Collector(fragment))
    }
}
