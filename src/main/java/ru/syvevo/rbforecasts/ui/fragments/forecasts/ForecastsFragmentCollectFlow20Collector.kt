/*
 * Starts the shimmer effect on both the bonus-of-day and rate-of-day widgets whenever a non-null
 * Unit arrives.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

class ForecastsFragmentCollectFlow20Collector(private val fragment: ForecastsFragment) :
    FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission does nothing, so only real Unit signals start the shimmer.
        value ?: return
        fragment.binding.widgetsMenuView.binding.apply {
            bonusOfDayWidget.startShimmerEffect()
            rateOfDayWidget.startShimmerEffect()
        }
    }
}
