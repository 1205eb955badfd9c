/*
 * Shows or hides the today filter view from each boolean the flow emits, while a null value is
 * skipped and leaves it unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class TodayFilterCollector<T>(
    private val fragment: EventsFragment
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        if (value == null) return
        fragment.binding.todayFilter.isVisible = value as Boolean
    }
}
