/*
 * Pushes each non-null emission into the fragment's bonuses paging adapter, scoped to the
 * fragment's lifecycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class BonusesCollector<T>(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null is ignored; any other value must be PagingData, which is unchecked-cast to
        // PagingData<Any>.
        value ?: return
        fragment.adapterBonuses.submitData(
            fragment.lifecycle, value as PagingData<Any>
        )
    }
}
