/*
 * Turns the statistics view's shimmer effect on or off from each non-null Boolean; a null is
 * skipped and the current shimmer state stays.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class ShimmerFlowEmitter(private val fragment: ForecasterFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value ?: return

        fragment.binding.forecastStatView.shimmerEffect(value)
    }
}
