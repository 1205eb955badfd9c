/*
 * Feeds the flow to BonusDetailCollectFlow3Collector through flowWithLifecycle on the view
 * lifecycle, which pauses collection below STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow3(private val flow: Flow<*>, private val mvvm: FragmentBaseMVVM<*, *>,private val fragment:BonusDetailFragment) {
    /**
     * Suspends for the flow's lifetime; upstream is cancelled and re-collected as the view leaves
     * and re-enters STARTED.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(BonusDetailCollectFlow3Collector(fragment))
    }
}
