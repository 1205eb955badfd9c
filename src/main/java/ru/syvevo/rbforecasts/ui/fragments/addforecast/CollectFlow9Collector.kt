/*
 * Treats any non-null Unit emission as a signal to set up the contest section: it wires the
 * select-all click, reveals the contest view and attaches a vertical list to the contest adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show

class CollectFlow9Collector(private val fragment: AddForecastFragment): FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // Each emission runs the whole setup again, replacing the click listener, layout manager
        // and adapter.
        value?.let {
            // Clicks are throttled to one per 500 ms
            fragment.binding.selectAll.setOnClickListener(500L, CollectFlows9ClickListener(fragment))

            fragment.binding.contestView.show(true)

            fragment.binding.contests.layoutManager = LinearLayoutManager(fragment.binding.contests.context, LinearLayoutManager.VERTICAL, false)
            fragment.binding.contests.adapter = fragment.getContestAdapter()
        }
    }
}
