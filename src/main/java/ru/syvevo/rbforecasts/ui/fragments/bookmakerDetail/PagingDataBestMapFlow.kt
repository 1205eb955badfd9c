/*
 * A flow that, when collected, collects source through PagingDataBestMapCollector, so each filter
 * map reaches the collector as a paging flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingDataBestMapFlow(
    private val source: Flow<Any?>,
    private val viewModel: BookmakerDetailViewModel
) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PagingDataBestMapCollector<Any?>(collector, viewModel))
    }
}
