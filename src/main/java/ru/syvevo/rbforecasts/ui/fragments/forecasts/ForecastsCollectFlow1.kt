package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/** Collects [flow] while the view lifecycle is at least STARTED, using [ForecastsCollectFlow1Collector]. */
internal class ForecastsCollectFlow1(
    private val flow: Flow<Any?>,
    private val fragmentBase: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment,
) {
    suspend fun collect() {
        // Collection stops when the view lifecycle drops below STARTED, and restarts from upstream
        // when it returns to STARTED.
        flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
            .collect(ForecastsCollectFlow1Collector(fragment))
    }
}
