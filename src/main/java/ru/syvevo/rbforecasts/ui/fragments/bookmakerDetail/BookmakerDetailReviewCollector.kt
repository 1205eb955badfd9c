/*
 * Takes each non-null review model, stops the pull-to-refresh spinner, then binds the model into
 * the fragment's views.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel

class BookmakerDetailReviewCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<UIBookmakerReviewModel?> {
    override suspend fun emit(value: UIBookmakerReviewModel?) {
        // A null value is skipped, so the spinner keeps running until a real model arrives.
        value ?: return
        fragment.also { fragment ->
            fragment.binding.ssPullRefresh.isRefreshing = false
            fragment.bindInfo(value)
        }
    }
}
