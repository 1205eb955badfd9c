/*
 * Watches the navigation state while the view is at least started. NavigationStateCollector calls
 * navigationIfEmpty only when the state's data is true, and ignores null and false.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend inline fun Flow<StateData<Boolean>?>.collectNavigationState(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SelectOutcomeFragment
) {
    flowWithLifecycle(
        lifecycle = mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        NavigationStateCollector(
            fragment = fragment
        )
    )
}
