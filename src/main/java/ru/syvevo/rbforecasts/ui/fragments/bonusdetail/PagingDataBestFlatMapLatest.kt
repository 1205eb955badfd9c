package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.syvevo.domain.model.bonus.UIBonusModel

// Forwards every item of the latest paged bonus flow to the collector.
internal suspend fun PagingDataBestFlatMapLatest(collector: FlowCollector<PagingData<UIBonusModel>>,
    flow: Flow<PagingData<UIBonusModel>>) {
  // emitAll suspends until this flow completes or the calling coroutine is cancelled.
  collector.emitAll(flow)
}
