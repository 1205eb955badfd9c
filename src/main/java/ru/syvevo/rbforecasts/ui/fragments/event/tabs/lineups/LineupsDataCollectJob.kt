package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class LineupsDataCollectJob(
    private val flow: Flow<UILineups?>,
    private val mvvm: FragmentBaseMVVM,
    private val fragment: LineupsTabFragment,
) {
    suspend fun collectData() {
        // Collects only while the view lifecycle is at least STARTED and restarts after, so
        // binding is never touched without a view.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(LineupsDataCollector(fragment))
    }
}
