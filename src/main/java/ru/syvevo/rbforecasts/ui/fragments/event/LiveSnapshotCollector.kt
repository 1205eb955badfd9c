package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.event.UIEventModel

/** Подставляет свежий снимок live-данных в текущий UIEventInfo. */
internal class LiveSnapshotCollector(
    private val viewModel: EventViewModel,
) : FlowCollector<UIEventModel> {
    override suspend fun emit(value: UIEventModel) {
        // Snapshots arriving before _eventInfo is first set are dropped, not buffered.
        val current = viewModel._eventInfo.value ?: return
        val updated = current.copy(uiEventModel = value)
        viewModel._eventInfo.value   = updated
        // The state value and the update stream receive the same merged copy.
        viewModel._updatedEventInfo.emit(updated)
    }
}
