/*
 * Collects the flow only while the fragment's view lifecycle is at least STARTED, passing each
 * value to ContestDetailCollector for the given fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> FragmentBaseMVVM<*, *>.collectContestDetail(
    flow: Flow<T>,
    fragment: ContestDetailFragment
) = flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
    .collect(ContestDetailCollector(fragment))
