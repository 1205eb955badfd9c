/*
 * Collects a flow of StateData<Boolean> while the view lifecycle is at least STARTED, and routes
 * each value to a SearchFragmentCollectFlow8Collector that sets or clears the list header.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class SearchFragmentCollectFlow8(
    private val flow: Flow<StateData<Boolean>>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Collection pauses when the view lifecycle falls below STARTED and resumes on restart, so
        // the header follows the latest value each time the view is shown again.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(
            SearchFragmentCollectFlow8Collector(
                fragment = fragment
            )
        )
    }
}
