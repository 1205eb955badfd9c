package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/** Collects [flow] while the view lifecycle is at least STARTED, using [ForecastsCollectFlow14Collector]. */
internal class ForecastsCollectFlow14(
    private val flow: Flow<Any?>,
    private val fragmentBase: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment,
) {
    suspend fun collect() {
        // The collector submits with the fragment's view lifecycle too, so both paging and
        // collection end with the view.
        flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
            .collect(ForecastsCollectFlow14Collector(fragment))
    }
}
