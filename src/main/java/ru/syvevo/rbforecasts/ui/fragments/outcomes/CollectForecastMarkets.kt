/*
 * Passes forecast markets to the screen while the view lifecycle is at least started.
 * ForecastMarketsCollector skips nulls and binds each value through bindForecastMarkets.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun Flow<ForecastMarkets?>.collectForecastMarkets(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SelectOutcomeFragment
) {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    flowWithLifecycle(
        lifecycle = mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        ForecastMarketsCollector(
            fragment = fragment
        )
    )
}
