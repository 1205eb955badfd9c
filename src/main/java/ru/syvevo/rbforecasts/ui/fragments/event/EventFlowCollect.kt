/*
 * Collects the given flow while the fragment's view lifecycle is at least STARTED and hands every
 * value to an EventFlowSink built for that fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFlowCollect(private val flow: Flow<Any?>,
                       private val mvvm: FragmentBaseMVVM<*, *>,
                       private val fragment: EventFragment) {

    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(EventFlowSink(fragment))
    }

}
