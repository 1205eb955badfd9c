package ru.syvevo.rbforecasts.ui.fragments.outcomes

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.event.UIEventInfo

/**
 * Коллектор, запрашивающий рынки прогноза, если они ещё не загружены
 * @param fragment фрагмент, во ViewModel которого выполняется запрос
 */
class EventInfoCollector(
    private val fragment: SelectOutcomeFragment
) : FlowCollector<UIEventInfo?> {
    override suspend fun emit(
        value: UIEventInfo?
    ) {
        value ?: return
        // Markets are requested only while none are held, so later event info emissions don't
        // refetch once a result exists.
        if (fragment.viewModel.forecastMarkets.value == null) {
            fragment.viewModel.getForecastMarkets(
                singleEvent = value.singleEvent,
                ampEvent = value.ampEvent
            )
        }
    }

}
