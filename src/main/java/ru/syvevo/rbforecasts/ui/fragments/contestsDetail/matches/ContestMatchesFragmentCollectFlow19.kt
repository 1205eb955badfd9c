/*
 * Collects the flow only while the fragment's view lifecycle is started, passing every value to a
 * collector built for the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectFlow19(
    flow: Flow<Any?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) = flow
    .flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesFragmentCollectFlow19Collector(fragment))
