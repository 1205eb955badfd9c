/*
 * Collects a Unit flow into a collector that starts the shimmer effect on the fragment's day
 * widgets.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Suspends until the calling coroutine is cancelled. Pausing follows the view lifecycle rather
 * than the fragment's own lifecycle.
 */
internal suspend fun forecastsFragmentCollectFlow20(
    flow: Flow<Unit?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsFragmentCollectFlow20Collector(fragment))
