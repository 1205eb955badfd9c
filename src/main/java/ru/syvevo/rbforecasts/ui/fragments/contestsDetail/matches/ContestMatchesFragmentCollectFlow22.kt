/*
 * Collects lists of user competition entries while the fragment's view lifecycle is started. Each
 * list goes to a collector that derives the user's subscription flag from it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectFlow22(
    flow: Flow<List<UiUserCompetitions?>?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) = flow
    .flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesFragmentCollectFlow22Collector(fragment))
