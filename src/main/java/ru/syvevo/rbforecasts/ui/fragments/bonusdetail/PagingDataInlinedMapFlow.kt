package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

// Maps the upstream filter flow to a flow of paged bonus flows.
class PagingDataInlinedMapFlow(private val upstream: Flow<*>, private val
    viewModel: BonusDetailViewModel) : Flow<Flow<PagingData<UIBonusModel>>> {
  override suspend fun collect(collector: FlowCollector<Flow<PagingData<UIBonusModel>>>) {
    // Each collect call wraps its own collector and collects the upstream afresh, so nothing is
    // shared between subscribers.
    this.upstream.collect(PagingDataInlinedMapCollector(collector, this.viewModel))
  }
}
