package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/** Collects [flow] while the view lifecycle is at least STARTED, using [ForecastsCollectFlow11Collector]. */
internal class ForecastsCollectFlow11(
    private val flow: Flow<Any?>,
    private val fragmentBase: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment,
) {
    /**
     * Suspends until the calling coroutine is cancelled or the flow completes, so launch it in its
     * own coroutine.
     */
    suspend fun collect() {
        flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
            .collect(ForecastsCollectFlow11Collector(fragment))
    }
}
