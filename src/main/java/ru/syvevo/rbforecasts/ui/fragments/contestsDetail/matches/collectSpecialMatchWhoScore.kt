/*
 * Collects the flow only while mvvm's view lifecycle is at least STARTED and hands each value to
 * SpecialMatchWhoScoreCollector, which forwards non-null lists to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectSpecialMatchWhoScore(flow: Flow<*>,mvvm: FragmentBaseMVVM<*, *>,fragment: ContestMatchesFragment) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(SpecialMatchWhoScoreCollector(fragment))
}
