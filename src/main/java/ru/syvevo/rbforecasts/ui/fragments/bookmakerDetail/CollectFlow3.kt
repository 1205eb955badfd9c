/*
 * Collects the given flow into an AppInfoCollector, so app info is bound to this fragment while
 * mvvm's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun BookmakerDetailFragment.collectFlow3(
    flow: Flow<*>,
    mvvm: FragmentBaseMVVM<*, *>
) {
    // Collection stops below started and restarts from the upstream flow when the view returns to
    // started; the call suspends until completion or cancellation.
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            AppInfoCollector<Any?>(fragment = this)
        )
}
