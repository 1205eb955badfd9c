package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/** Collects [flow] while the view lifecycle is at least STARTED, using [ForecastsCollectFlow12Collector]. */
internal class ForecastsCollectFlow12(
    private val flow: Flow<Any?>,
    private val fragmentBase: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment,
) {
    suspend fun collect() {
        // Uses the view lifecycle, not the fragment's, so collection stops before the view is
        // destroyed and binding isn't touched afterwards.
        flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
            .collect(ForecastsCollectFlow12Collector(fragment))
    }
}
