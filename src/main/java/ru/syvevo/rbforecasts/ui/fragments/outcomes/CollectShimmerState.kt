/*
 * Drives the loading shimmer from a boolean state while the view is at least started.
 * ShimmerStateCollector shows it on true, hides it on false, and ignores null.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend inline fun Flow<StateData<Boolean>?>.collectShimmerState(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SelectOutcomeFragment
) {
    flowWithLifecycle(
        lifecycle = mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        ShimmerStateCollector(
            fragment = fragment
        )
    )
}
