/*
 * Collects the given flow only while the view lifecycle of mvvm is at least STARTED, handing each
 * value to a BonusDetailCollectFlow6Collector built from the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow6(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: BonusDetailFragment,
) {
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            BonusDetailCollectFlow6Collector(fragment),
        )
    }
}
