/*
 * Passes each non-null list of playoff statuses to the fragment's playoff adapter, collecting only
 * while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectPlayoffStatusesFlow(
    flow: Flow<List<UIPlayoffStatePossibleResult>?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        // Null is skipped, so the adapter keeps its current statuses.
        if (it == null) return@collect
        fragment.contestPlayoffAdapter.updateStatuses(it)
    }
}
