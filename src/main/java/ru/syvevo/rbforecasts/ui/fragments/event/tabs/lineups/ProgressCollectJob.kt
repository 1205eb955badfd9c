package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ProgressCollectJob(
    private val flow: Flow<Boolean?>,
    private val mvvm: FragmentBaseMVVM,
    private val fragment: LineupsTabFragment,
) {
    suspend fun collectProgress() {
        // Tied to the view lifecycle, not the fragment's, so collection stops when the view is
        // destroyed.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(ProgressCollector(fragment))
    }
}
