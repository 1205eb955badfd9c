/*
 * Wraps a downstream collector and replaces each incoming filter map with the bonus paging flow
 * built for it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

class PagingDataBestMapCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val viewModel: BookmakerDetailViewModel
) : FlowCollector<Any?> {
    // Turns each filter map into a paging flow of bonuses
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = value as Map<String, String>
        // The sort is read from the view model on each emission, and the field string is fixed.
        val flow = viewModel.bonusPagingUseCase.execute(
            map,
            "default,size,size_text",
            viewModel.sort
        )
        collector.emit(flow)
    }
}
