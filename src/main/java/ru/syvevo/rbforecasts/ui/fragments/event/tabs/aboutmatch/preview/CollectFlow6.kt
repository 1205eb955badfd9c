/*
 * Collects the given flow into a PreviewCollector6 for the fragment, but only while the view
 * lifecycle of mvvm is active.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectFlow6(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment : PreviewTabFragment,
) {
    suspend operator fun invoke() {
        // flowWithLifecycle cancels upstream collection below STARTED and restarts it on return,
        // so cold flows re-emit.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(PreviewCollector6(fragment))
    }
}
