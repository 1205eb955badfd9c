package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import kotlinx.coroutines.flow.FlowCollector

class CombineInfoCollector(private val fragment: PreviewTabFragment): FlowCollector<Unit?> {
    override suspend fun emit(it: Unit?) {
        if (it == null) return
        // Info is requested only while the bonus id is still 0L. sportId falls back to the
        // "sportId" argument, then to 0.
        if (fragment.uiSingleEvent.uiSingleEventBonus.id == 0L) {
            fragment.viewModel.combineGetInfo(
                uiSingleEvent = fragment.uiSingleEvent.uiSingleEventId,
                sportId = fragment.uiSingleEvent.sportTypeId ?: fragment.arguments?.getInt("sportId") ?: 0
            )
        }
    }
}
