/*
 * Calls onFirstScroll whenever either index is above zero, so (0, 0) is ignored and every later
 * non-zero pair calls again.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlinx.coroutines.flow.FlowCollector

internal class FirstScrollCollector(
    private val onFirstScroll: () -> Unit
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisible, lastVisible) = value
        if (firstVisible > 0 || lastVisible > 0) {
            onFirstScroll()
        }
    }
}
