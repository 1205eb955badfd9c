/*
 * Collects any flow only while mvvm's view lifecycle is at least STARTED, handing each value to a
 * SpecialFlowCollector built for the given fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectSpecialFlow(
    flow: Flow<*>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(SpecialFlowCollector(fragment))
}
