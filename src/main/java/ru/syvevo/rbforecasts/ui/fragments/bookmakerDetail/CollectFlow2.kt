/*
 * Collects the given flow into a BookmakerCollector bound to this fragment, but only while the
 * view lifecycle from mvvm is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun BookmakerDetailFragment.collectFlow2(
    flow: Flow<*>,
    mvvm: FragmentBaseMVVM<*, *>
) {
    // The lifecycle comes from the mvvm argument, not the receiver, and collect suspends the
    // caller until the flow ends or the coroutine is cancelled.
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            BookmakerCollector<Any?>(fragment = this)
        )
}
