package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class EmptyStateCollectJob(
    private val flow: Flow<Boolean?>,
    private val mvvm: FragmentBaseMVVM,
    private val fragment: LineupsTabFragment,
) {
    suspend fun collectEmptyState() {
        // Follows the view lifecycle, pausing below STARTED, so a stopped view gets no updates.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(EmptyStateCollector(fragment))
    }
}
