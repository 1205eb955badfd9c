/*
 * Copies each non-null contest advantage from the flow into the fragment's contestAdvantage
 * holder, collecting only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectContestAdvantageFlow(
    flow: Flow<ContestAdvantage?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        // A null emission is dropped, so the holder keeps its last value.
        if (it == null) return@collect
        fragment.contestAdvantage.value = it
    }
}
