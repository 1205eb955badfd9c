/*
 * Flow collector that stores each non-null emission on the fragment as uiSingleEvent and then
 * calls setUpBasicInfoView.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.EventPreviewTabModel

class UiSingleEventCollector<T>(
    private val fragment : PreviewTabFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value changes nothing, so the fragment keeps the last event.
        value?.let {
                // Emissions must be EventPreviewTabModel, or the cast throws ClassCastException.
                fragment.uiSingleEvent = value as EventPreviewTabModel
                fragment.setUpBasicInfoView()
        }
    }

}
