/*
 * Maps each non-null Boolean to the bonus shimmer: true starts it and false stops it, while a
 * non-Boolean value throws ClassCastException.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class ShimmerBonusCollector<T>(
    private val fragment: ProfileFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            if (it as Boolean) {
                fragment.startShimmerBonus()
            } else {
                fragment.stopShimmerBonus()
            }
        }
    }
}
