package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.lineups.football

class AmpEventCollector(
    private val fragment: LineupsTabFragment
) : FlowCollector<UIEventInfo?> {

    override suspend fun emit(value: UIEventInfo?) {
        val uiEventInfo = value ?: return
        val ampEvent = uiEventInfo.ampEvent ?: return
        // Stored before the lineups check, so the event updates even without football lineups.
        fragment.ampEvent = ampEvent

        val uiLineups = ampEvent.lineupsNew?.football()
        // Missing or empty lineups skip setAmpLineups, leaving earlier lineups in place.
        if (uiLineups != null && !uiLineups.isEmpty()) {
            fragment.viewModel.setAmpLineups(uiLineups)
        }
    }
}
