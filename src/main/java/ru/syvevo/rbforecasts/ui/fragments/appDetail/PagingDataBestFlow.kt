/*
 * Adapts a flow of filter maps into a flow of paging flows. Each collection re-collects source
 * through a PagingDataBestCollector, so every map yields one inner Flow of bonuses.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

class PagingDataBestFlow(
    private val source: Flow<Map<String, String>>,
    private val viewModel: AppDetailViewModel
) : Flow<Flow<PagingData<UIBonusModel>>> {

    override suspend fun collect(collector: FlowCollector<Flow<PagingData<UIBonusModel>>>) {
        source.collect(PagingDataBestCollector(collector, viewModel))
    }
}
