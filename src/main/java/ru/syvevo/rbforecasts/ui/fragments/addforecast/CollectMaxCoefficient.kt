/*
 * Feeds this flow into a MaxCoefficientCollector bound to the given AddForecastFragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectMaxCoefficient(
    fragment: FragmentBaseMVVM<*, *>,
    collector: AddForecastFragment
) {
    // Collection stops when the fragment's view lifecycle drops below STARTED and restarts when it
    // returns there.
    this.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(MaxCoefficientCollector(collector))
}
