/*
 * Sets the today filter view's visibility from each flow value; a null value is skipped, so the
 * current visibility stays.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class TodayFilterCollector(private val fragment: EventsFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == null) return
        fragment.binding.todayFilter.isVisible = value

    }
}
