/*
 * Collects the forecast flow only while the fragment's view lifecycle is at least STARTED, passing
 * each value to a new ForecastCollector, and suspends until the flow completes.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding

suspend fun FragmentBaseMVVM<*, *>.collectForecast(
    flow: Flow<Any>,
    binding: FragmentForecastBinding,
    fragment: ForecastFragment,
    viewModel: ForecastViewModel
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect(ForecastCollector(binding, fragment, viewModel))
}
