/*
 * Calls the fragment's handleLoadingData once for each non-null Unit that is emitted, and drops
 * null emissions.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

class HandleLoadingFlowCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value == null) return
        fragment.handleLoadingData()
    }
}
