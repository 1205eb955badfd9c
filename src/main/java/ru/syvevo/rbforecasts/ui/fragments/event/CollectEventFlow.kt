/*
 * Collects the flow only while the view lifecycle of mvvm is at least STARTED, sending each value
 * to an EventFragmentFlowCollector built for fragment and model.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectEventFlow(flow: Flow<Any?>, mvvm: FragmentBaseMVVM<*, *>, fragment: EventFragment, model: EventViewModel) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(EventFragmentFlowCollector(fragment, model))
}
