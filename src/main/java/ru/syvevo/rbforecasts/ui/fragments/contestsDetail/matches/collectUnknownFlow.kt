/*
 * Passes every emission, null included, to the collector that unknownFlowCollector builds for this
 * fragment, while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectUnknownFlow(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(unknownFlowCollector(fragment))
}
