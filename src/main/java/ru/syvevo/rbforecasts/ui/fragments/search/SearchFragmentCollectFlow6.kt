/*
 * Collects a flow of CombinedLoadStates providers only while the fragment's view lifecycle is at
 * least STARTED, and hands each value to a SearchFragmentCollectFlow6Collector bound to the same
 * fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class SearchFragmentCollectFlow6(
    private val flow: Flow<Function0<CombinedLoadStates>>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // flowWithLifecycle cancels the upstream collection when the view lifecycle falls below
        // STARTED and restarts it when the lifecycle returns, so no value reaches a stopped view.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            SearchFragmentCollectFlow6Collector(
                fragment = fragment
            )
        )
    }
}
