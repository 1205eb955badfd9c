/*
 * Collects the given flow while the fragment's view lifecycle is at least STARTED and passes each
 * value to a TabCollector built with the fragment and the EventViewModel that supplies its
 * strings.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class TabCollectFlow(private val flow: Flow<Any?>,
                     private val mvvm: FragmentBaseMVVM<*, *>,
                     private val fragment: EventFragment,
                     private val model: EventViewModel) {

    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(TabCollector(fragment, model))
    }

}
