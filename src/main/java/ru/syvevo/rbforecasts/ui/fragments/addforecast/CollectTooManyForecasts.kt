/*
 * Feeds this flow into a TooManyForecastsCollector bound to the given AddForecastFragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectTooManyForecasts(
    fragment: FragmentBaseMVVM<*, *>,
    collector: AddForecastFragment
) {
    // The call suspends for as long as the view lifecycle exists and pauses collection while it is
    // below STARTED.
    this.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(TooManyForecastsCollector(collector))
}
