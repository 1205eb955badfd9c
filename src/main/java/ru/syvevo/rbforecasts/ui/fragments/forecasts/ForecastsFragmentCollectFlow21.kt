/*
 * Collects a Boolean flow while the fragment's view is at least STARTED. Each value goes to a
 * collector that toggles the toolbar's games item.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun forecastsFragmentCollectFlow21(
    flow: Flow<Boolean?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsFragmentCollectFlow21Collector(fragment))
