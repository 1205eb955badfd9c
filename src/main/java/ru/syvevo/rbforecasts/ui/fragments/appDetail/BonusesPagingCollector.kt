/*
 * Hands each non-null emission of bonus paging data to the fragment's bonuses adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class BonusesPagingCollector(
    private val fragment: AppDetailFragment
) : FlowCollector<PagingData<Any>?> {

    override suspend fun emit(value: PagingData<Any>?) {
        // A null emission is skipped, so the adapter keeps showing its previous pages.
        value?.let {
            fragment.adapterBonuses.submitData(fragment.lifecycle, it)
        }
    }
}
