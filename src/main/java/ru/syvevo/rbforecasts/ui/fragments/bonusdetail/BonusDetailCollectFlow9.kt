/*
 * Collects the flow while the view lifecycle of mvvm is at least STARTED, and passes each value to
 * BonusDetailCollectFlow9Collector, which sends non-null values to the fragment's HTML content
 * view.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusDetailCollectFlow9(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: BonusDetailFragment,
) {
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            BonusDetailCollectFlow9Collector(fragment),
        )
    }
}
