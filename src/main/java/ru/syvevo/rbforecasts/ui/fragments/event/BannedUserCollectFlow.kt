/*
 * Collects the given flow against the fragment's view lifecycle and sends each value to a
 * BannedUserCollector bound to that fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BannedUserCollectFlow(private val flow: Flow<Any?>,
                            private val mvvm: FragmentBaseMVVM<*, *>,
                            private val fragment: EventFragment) {

    suspend fun collectFlow() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, cancels
        // below it and restarts on return; this call suspends until the flow completes or is
        // cancelled.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(BannedUserCollector(fragment))
    }

}
