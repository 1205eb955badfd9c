/*
 * Converts each non-null number to Int for stopInfoShimmer, dropping any fraction, so 2.7 gives 2.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector

internal class StopInfoShimmerCollector<T>(
    private val fragment: ContestDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Number?)?.toInt()?.apply {
            fragment.stopInfoShimmer(this)
        }
    }
}
