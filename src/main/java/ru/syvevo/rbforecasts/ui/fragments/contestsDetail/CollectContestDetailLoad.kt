/*
 * Forwards load signals to ContestDetailLoadCollector while the view lifecycle is at least
 * STARTED; only whether a value is non-null matters, not its content.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectContestDetailLoad(
    sourceFlow: Flow<Unit?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) = sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ContestDetailLoadCollector(fragment))
