/*
 * Collects a flow only while the base fragment's view lifecycle is at least STARTED, and passes
 * each value to a Matches1x2Collector bound to the matches fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class Matches1x2Flow(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ContestMatchesFragment
) {
    suspend fun collect() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(Matches1x2Collector(fragment))
    }
}
