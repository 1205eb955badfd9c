/*
 * Once a non-null review list arrives, stops and hides the loading shimmer, shows the
 * send-feedback button and the list, and hands the list to the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.isVisible

class CollectFlow9Collector(private val fragment: BookmakerDetailFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value ?: return
        // The cast is unchecked, so element types are not verified before the adapter receives the
        // list.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        fragment.binding.feedbacks.reviewListShimmer.stopShimmer()
        fragment.binding.feedbacks.sendFeedbackBtn.isVisible(true)
        fragment.binding.feedbacks.reviewListShimmer.visibility = View.GONE
        fragment.binding.feedbacks.reviewsList.visibility = View.VISIBLE
        fragment.feedbackAdapter.submitList(list)
    }
}
