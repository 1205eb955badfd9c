/*
 * Fires onNearListEnd when the last visible index is within the final two items, so with 10 items
 * it fires at index 8 or 9 and never fires when the list is empty.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlinx.coroutines.flow.FlowCollector

internal class NearListEndCollector(
    private val onNearListEnd: () -> Unit
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (lastVisible, totalItems) = value
        if (totalItems > 0 && lastVisible >= totalItems - 2) {
            onNearListEnd()
        }
    }
}
