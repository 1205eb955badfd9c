/*
 * Turns each incoming filter map into a paged bonus stream. It calls bonusPagingUseCase with the
 * map, a fixed field string and the view model's sort, then passes the resulting Flow downstream.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

class PagingDataBestCollector(
    private val collector: FlowCollector<Flow<PagingData<UIBonusModel>>>,
    private val viewModel: AppDetailViewModel
) : FlowCollector<Map<String, String>> {

    /**
     * viewModel.sort is read on each emit, so a change of sort affects only the next map.
     */
    override suspend fun emit(value: Map<String, String>) {
        collector.emit(
            viewModel.bonusPagingUseCase.execute(
                value,
                "default,size,size_text",
                viewModel.sort
            )
        )
    }
}
