/*
 * Ties a numeric flow to the fragment's view lifecycle and hands each emission to the collector
 * that writes it into the comments counter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectFlow2(
    flow: Flow<Number?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) = flow
    .flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesFragmentCollectFlow2Collector(fragment))
