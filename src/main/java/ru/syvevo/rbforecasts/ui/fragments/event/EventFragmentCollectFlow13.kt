/*
 * Calls handleLoadingData on the fragment for every non-null Unit that a flow emits, and collects
 * only while the base fragment's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EventFragmentCollectFlow13(
    private val flow: Flow<Unit?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: EventFragment
) {
    suspend fun run() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(object : FlowCollector<Unit?> {
            override suspend fun emit(value: Unit?) {
                // Null values are ignored, so only real emissions trigger the loading handling.
                if (value == null) return
                fragment.handleLoadingData()
            }
        })
    }
}
