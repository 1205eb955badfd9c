/*
 * Forwards the flow's values to BonusDetailCollectFlow2Collector, collecting only while the view
 * lifecycle owner is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow2(private val flow: Flow<*>, private val mvvm: FragmentBaseMVVM<*, *>,private val fragment:BonusDetailFragment) {
    /**
     * Does not return while the flow is active, so callers must launch it in its own coroutine.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(BonusDetailCollectFlow2Collector(fragment))
    }
}
