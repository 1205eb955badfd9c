/*
 * Submits each non-null recommendation list to the fragment's recommendations adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import kotlinx.coroutines.flow.FlowCollector

class RecommendationsCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<List<AppDetailBM>?> {
    override suspend fun emit(value: List<AppDetailBM>?) {
        // A null value is ignored, so the adapter keeps its previous list.
        val recommendations = value ?: return
        fragment.recAdapter.submitList(recommendations)
    }
}
