package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

// Turns each filter map of the best bonuses into a paged bonus flow and passes that flow downstream.
class PagingDataBestInlinedMapCollector<T>(private val collector: FlowCollector<Flow<PagingData<UIBonusModel>>>, private val viewModel: BonusDetailViewModel) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // Same field list and sort as the regular list, so only the incoming filter map separates the
    // two; a non-map value throws.
    val mapped: Flow<PagingData<UIBonusModel>> = this.viewModel.bonusPagingUseCase.execute((value
        as Map<String, Any>), "default,size,size_text", this.viewModel.sort)
    this.collector.emit(mapped)
  }
}
