/*
 * Replaces the best list's shimmer placeholder with the list and submits each non-null PagingData
 * to adapterBest.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.view.View
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class BonusDetailCollectFlow6Collector<T>(private val fragment:BonusDetailFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value==null)return
        // The cast checks only PagingData, not its item type.
        val pagingData=value as PagingData<Any>

        // Stopping and hiding repeats on every emission, so later pages leave the list visible.
        fragment.binding.bonuses.bonusBestListShimmer.stopShimmer()
        fragment.binding.bonuses.bonusBestListShimmer.visibility = View.GONE
        fragment.binding.bonuses.bestList.visibility = View.VISIBLE

        // Uses the fragment's lifecycle rather than its view lifecycle, matching the bk list.
        fragment.adapterBest.submitData(fragment.lifecycle, pagingData)
    }
}
