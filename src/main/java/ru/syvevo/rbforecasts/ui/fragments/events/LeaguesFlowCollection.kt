/*
 * Collects the leagues flow while the fragment's view lifecycle is at least started, and forwards
 * each value to a leagues collector bound to the events fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal class LeaguesFlowCollection(
    private val flow: Flow<Any?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val fragment: EventsFragment
) {

    suspend fun collect() {
        flow.flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .collect(LeaguesCollector(fragment))
    }
}
