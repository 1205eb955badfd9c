/*
 * Maps each emitted flag to the fragment's shimmer: true shows it and false hides it. Null is
 * ignored, leaving the current state.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import kotlinx.coroutines.flow.FlowCollector

class ShimmerCollector(private val fragment: PreviewTabFragment): FlowCollector<Boolean?> {
    override suspend fun emit(it: Boolean?) {
        if (it == null) return
        if (it) {
            fragment.showShimmerEffect()
        } else {
            fragment.hideShimmerEffect()
        }
    }
}
