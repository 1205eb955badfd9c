/*
 * Routes lists of integer ids, only while the view lifecycle is started, to a collector that
 * passes them on to the fragment's five match adapters.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectFlow21(
    flow: Flow<List<Int>?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) = flow
    .flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesFragmentCollectFlow21Collector(fragment))
