/*
 * Collects a Unit flow of retry requests while the view lifecycle is at least STARTED, and
 * forwards each request to a SearchFragmentCollectFlow9Collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class SearchFragmentCollectFlow9(
    private val flow: Flow<Unit>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // A request emitted while the view is stopped does not reach the collector.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            SearchFragmentCollectFlow9Collector(
                fragment = fragment
            )
        )
    }
}
