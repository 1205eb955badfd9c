/*
 * Collects a String flow while the view lifecycle is at least STARTED. Each string goes to a
 * collector that opens it in a web browser.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun forecastsFragmentCollectFlow3(
    flow: Flow<String?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsFragmentCollectFlow3Collector(fragment))
