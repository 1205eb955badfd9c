/*
 * Passes the flow to a WebLinkFlowCollector only while fragmentBaseMVVM's view lifecycle is at
 * least STARTED; the call suspends until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.collectWebLinkFlow(
    fragmentBaseMVVM: FragmentBaseMVVM<*, *>,
    fragment: BonusesFragment
) = flowWithLifecycle(fragmentBaseMVVM.viewLifecycleOwner.lifecycle).collect(
    WebLinkFlowCollector(fragment)
)
