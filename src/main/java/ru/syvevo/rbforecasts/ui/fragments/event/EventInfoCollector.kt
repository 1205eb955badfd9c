/*
 * Applies each non-null event info to the fragment in a fixed order: it builds tabs when needed,
 * shares the data, records the status, connects the socket and refreshes the view.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus

class EventInfoCollector(private val fragment: EventFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return

        (value as UIEventInfo).let { uiEventInfo ->
            if (fragment.adapter == null) {
                fragment.createEventTabs(uiEventInfo)
            }
            fragment.sharedViewModel.setData(uiEventInfo)
            // Falls back to NOT_STARTED when ampEvent or its newStatus is null.
            fragment.statusId = uiEventInfo.ampEvent?.newStatus ?: UIStatus.NOT_STARTED
            fragment.viewModel.connectSocket(uiEventInfo.ampEvent)
            fragment.setupView(uiEventInfo)
        }

    }
}
