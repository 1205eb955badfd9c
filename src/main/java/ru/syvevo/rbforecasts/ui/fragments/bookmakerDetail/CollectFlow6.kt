/*
 * Collects a flow of cons-block visibility flags into a ConsVisibilityCollector for this fragment,
 * active only while mvvm's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun BookmakerDetailFragment.collectFlow6(
    flow: Flow<*>,
    mvvm: FragmentBaseMVVM<*, *>
) {
    // Values emitted while the view is below started are not delivered; this call suspends until
    // the flow completes or the coroutine is cancelled.
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            ConsVisibilityCollector<Any?>(fragment = this)
        )
}
