package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class AmpEventCollectJob(
    private val flow: Flow<UIEventInfo?>,
    private val mvvm: FragmentBaseMVVM,
    private val fragment: LineupsTabFragment,
) {

    suspend fun collectAmpEvent() {
        // Bound to the view lifecycle, so fragment.ampEvent is updated only while the view is
        // started.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(AmpEventCollector(fragment))
    }
}
