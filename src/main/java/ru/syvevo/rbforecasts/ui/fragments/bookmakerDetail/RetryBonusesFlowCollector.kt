/*
 * Calls retry on the fragment's bonuses adapter once for each non-null Unit that arrives.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

class RetryBonusesFlowCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission triggers no retry.
        if (value == null) return
        fragment.adapterBonuses.retry()
    }
}
