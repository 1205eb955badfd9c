/*
 * Collects the active-contest flow only while the fragment's view lifecycle is at least STARTED,
 * passing each value to ActiveContestsCollector, and suspends until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectActiveContests(
    sourceFlow: Flow<List<ContestItem>?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) = sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ActiveContestsCollector(fragment))
