package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

// Turns each filter map into a paged bonus flow and passes that flow downstream.
class PagingDataInlinedMapCollector<T>(private val collector: FlowCollector<Flow<PagingData<UIBonusModel>>>,
    private val viewModel: BonusDetailViewModel) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // A value that is not a map throws ClassCastException here; sort is read on each emission, so
    // changes reach the next filter.
    val mapped: Flow<PagingData<UIBonusModel>> = this.viewModel.bonusPagingUseCase.execute((value
        as Map<String, Any>), "default,size,size_text", this.viewModel.sort)
    this.collector.emit(mapped)
  }
}
