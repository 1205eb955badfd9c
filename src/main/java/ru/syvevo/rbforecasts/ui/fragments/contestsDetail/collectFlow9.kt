/*
 * Collects a flow with collection bound to the view lifecycle of mvvm, and runs action for each
 * value with the context fragment as receiver, suspending until the flow ends or is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

context(fragment: ContestDetailFragment)
suspend fun <T> createFlow9(
    flow: Flow<T>,
    mvvm: FragmentBaseMVVM<*, *>,
    action: suspend ContestDetailFragment.(T) -> Unit,
) {
    // Collects only while the view lifecycle is at least STARTED
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect {
            fragment.action(it)
        }
}
