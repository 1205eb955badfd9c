/*
 * Feeds this flow into an ErrorViewCollector bound to the given AddForecastFragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectErrorView(
    fragment: FragmentBaseMVVM<*, *>,
    collector: AddForecastFragment
) {
    // Collection runs only while the fragment's view lifecycle is at least STARTED, and restarts
    // each time it returns there.
    this.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(ErrorViewCollector(collector))
}
