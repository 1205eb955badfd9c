/*
 * Collects the flow with BonusDetailCollectFlow4Collector, active only while the view lifecycle is
 * at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow4(private val flow: Flow<*>, private val mvvm: FragmentBaseMVVM<*, *>,private val fragment:BonusDetailFragment) {
    /**
     * Suspends until completion or cancellation; collection stops below STARTED and restarts when
     * the view returns to it.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(BonusDetailCollectFlow4Collector(fragment))
    }
}
