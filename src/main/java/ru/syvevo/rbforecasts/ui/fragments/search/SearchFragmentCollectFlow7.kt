/*
 * Collects the search-results flow while the fragment's view lifecycle is at least STARTED, and
 * passes each value to a SearchFragmentCollectFlow7Collector that updates the result list.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class SearchFragmentCollectFlow7(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The view lifecycle, not the fragment lifecycle, bounds collection, so a recreated view
        // starts a fresh collection.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            SearchFragmentCollectFlow7Collector(
                fragment = fragment
            )
        )
    }
}
