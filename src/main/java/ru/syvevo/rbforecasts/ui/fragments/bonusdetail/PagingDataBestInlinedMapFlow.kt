package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

// Maps the upstream filter flow of the best bonuses to a flow of paged bonus flows.
class PagingDataBestInlinedMapFlow(private val upstream: Flow<*>, private val viewModel: BonusDetailViewModel) : Flow<Flow<PagingData<UIBonusModel>>> {
  override suspend fun collect(collector: FlowCollector<Flow<PagingData<UIBonusModel>>>) {
    // Nothing runs until a collector subscribes, and each subscriber gets its own pass over the
    // upstream filter flow.
    this.upstream.collect(PagingDataBestInlinedMapCollector(collector, this.viewModel))
  }
}
