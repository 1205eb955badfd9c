/*
 * Pushes the ampEvent of each emitted event info into the fragment: it sets uiEventModel, then
 * calls setUpBasicInfoView. Null info or a null ampEvent changes nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.event.UIEventInfo

class AmpEventCollector(private val fragment: PreviewTabFragment): FlowCollector<UIEventInfo?> {
    override suspend fun emit(it: UIEventInfo?) {
        if (it == null) return
        it.ampEvent?.let {
            fragment.uiEventModel = it
            fragment.setUpBasicInfoView()
        }
    }
}
