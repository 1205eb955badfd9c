/*
 * Collects a flow of StateData into a collector that shows or hides the fragment's cat fish
 * banner.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

/**
 * StateData is star-projected, so the collector must cast its data. Collection pauses whenever the
 * view lifecycle falls below STARTED.
 */
internal suspend fun forecastsFragmentCollectFlow5(
    flow: Flow<StateData<*>?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsFragmentCollectFlow5Collector(fragment))
