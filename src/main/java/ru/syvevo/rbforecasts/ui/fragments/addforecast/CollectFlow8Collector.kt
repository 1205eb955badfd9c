/*
 * Switches between a loading shimmer and the content: true starts and shows the shimmer while
 * hiding the scroll container, false reverses all three.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.show

class CollectFlow8Collector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let {
            // The shimmer animation is started before the view is shown, so it is already running
            // when it appears.
            if (it){
                fragment.binding.shimmer.startShimmer()
                fragment.binding.shimmer.show(true)
                fragment.binding.scrollContainer.show(false)
            }
            else {
                // The shimmer is stopped, not only hidden, so its animation does not keep running.
                fragment.binding.shimmer.stopShimmer()
                fragment.binding.shimmer.show(false)
                fragment.binding.scrollContainer.show(true)
            }
        }
    }
}
