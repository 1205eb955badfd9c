/*
 * Collects the given flow against the fragment's view lifecycle, only while it is at least
 * STARTED, and sends each value to a UrlCollector that opens it as a link.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class UrlCollectFlow(private val flow: Flow<Any?>,
                      private val mvvm: FragmentBaseMVVM<*, *>,
                      private val fragment: EventFragment) {

    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(UrlCollector(fragment))
    }

}
