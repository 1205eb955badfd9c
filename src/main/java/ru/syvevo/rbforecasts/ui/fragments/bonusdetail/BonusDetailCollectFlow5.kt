/*
 * Passes the flow's values to BonusDetailCollectFlow5Collector while the view lifecycle owner is
 * at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow5(private val flow: Flow<*>, private val mvvm: FragmentBaseMVVM<*, *>,private val fragment:BonusDetailFragment) {
    /**
     * Suspends the caller for as long as the flow runs, cancelling upstream below STARTED and
     * resubscribing afterwards.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(BonusDetailCollectFlow5Collector(fragment))
    }
}
