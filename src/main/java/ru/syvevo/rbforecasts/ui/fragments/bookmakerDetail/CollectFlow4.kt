/*
 * Collects the given flow into a BonusesCollector, feeding paging data to this fragment's bonuses
 * adapter while mvvm's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun BookmakerDetailFragment.collectFlow4(
    flow: Flow<*>,
    mvvm: FragmentBaseMVVM<*, *>
) {
    // Collection pauses below started and restarts on return; this call suspends until the flow
    // completes or the coroutine is cancelled.
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            BonusesCollector<Any?>(fragment = this)
        )
}
