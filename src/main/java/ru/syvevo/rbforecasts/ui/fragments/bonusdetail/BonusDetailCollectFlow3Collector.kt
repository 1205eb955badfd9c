/*
 * Renders each non-null UIBonusDetailModel into the fragment after ending the pull-to-refresh
 * spinner.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusDetailModel

class BonusDetailCollectFlow3Collector<T>(private val fragment:BonusDetailFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value==null)return
        val uiBonusDetailModel=value as UIBonusDetailModel

        // Cleared before binding, so the spinner stops even if bindInfo throws.
        fragment.binding.ssPullRefresh.isRefreshing=false
        fragment.bindInfo(uiBonusDetailModel)
    }
}
