/*
 * Collects the flow only while the view lifecycle is at least STARTED and hands every value to
 * BonusDetailCollectFlow14Collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow14(private val flow: Flow<*>, private val mvvm: FragmentBaseMVVM<*, *>,private val fragment:BonusDetailFragment) {
    /**
     * Suspends until the flow completes or the caller is cancelled; dropping below STARTED stops
     * upstream collection, and it restarts on return.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(BonusDetailCollectFlow14Collector(fragment))
    }
}
