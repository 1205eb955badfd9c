/*
 * Calls retry on the fragment's bonuses adapter for each non-null value and ignores nulls.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import kotlinx.coroutines.flow.FlowCollector

class BonusesRetryCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value ?: return
        fragment.adapterBonuses.retry()
    }
}
