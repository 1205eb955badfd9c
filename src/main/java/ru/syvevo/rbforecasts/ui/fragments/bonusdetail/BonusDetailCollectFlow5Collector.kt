/*
 * Replaces the bk list's shimmer placeholder with the list itself and submits each non-null
 * PagingData to adapterBonuses.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.view.View
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class BonusDetailCollectFlow5Collector<T>(private val fragment:BonusDetailFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value==null)return
        // Unchecked cast: only the PagingData type is enforced, not its item type.
        val pagingData=value as PagingData<Any>

        // Runs on every emission, so repeated pages leave the shimmer stopped and the list
        // visible.
        fragment.binding.bonuses.bonusBkListShimmer.stopShimmer()
        fragment.binding.bonuses.bonusBkListShimmer.visibility = View.GONE
        fragment.binding.bonuses.bkList.visibility = View.VISIBLE

        // Submitted with the fragment's own lifecycle, not its view lifecycle.
        fragment.adapterBonuses.submitData(fragment.lifecycle, pagingData)
    }
}
