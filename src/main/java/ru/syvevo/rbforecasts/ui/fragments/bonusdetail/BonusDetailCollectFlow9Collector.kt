package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIEventInfo

/**
 * Passes UI event info to the HTML content view to update its amp shortcode views.
 */
internal class BonusDetailCollectFlow9Collector<T>(
    private val fragment: BonusDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped without touching the view.
        if (value == null) {
            return
        }
        // Binding is read at emission time; any value that is not UIEventInfo throws
        // ClassCastException.
        fragment.binding.htmlContent.updateAmpShortcodeView(value as UIEventInfo)
    }
}
