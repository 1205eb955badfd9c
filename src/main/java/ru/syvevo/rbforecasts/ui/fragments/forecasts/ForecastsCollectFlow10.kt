package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/** Collects [flow] while the view lifecycle is at least STARTED, using [ForecastsCollectFlow10Collector]. */
internal class ForecastsCollectFlow10(
    private val flow: Flow<Any?>,
    private val fragmentBase: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment,
) {
    /**
     * Call this only while the view exists, because viewLifecycleOwner throws
     * IllegalStateException before onCreateView or after onDestroyView.
     */
    suspend fun collect() {
        flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
            .collect(ForecastsCollectFlow10Collector(fragment))
    }
}
