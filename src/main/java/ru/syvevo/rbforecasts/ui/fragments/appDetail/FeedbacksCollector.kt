/*
 * Shows each non-null feedback list in the fragment: it stops the shimmer, reveals the send button
 * and submits the list to the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import ru.syvevo.rbforecasts.extensions.isVisible
import kotlinx.coroutines.flow.FlowCollector

class FeedbacksCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<List<FeedbackBM>?> {
    override suspend fun emit(value: List<FeedbackBM>?) {
        // A null value returns early, so the shimmer keeps running and the send button stays as it
        // was.
        val feedbacks = value ?: return
        fragment.stopFeedbacksShimmerEffect()
        fragment.binding.feedbacks.sendFeedbackBtn.isVisible(true)
        fragment.feedbackAdapter.submitList(feedbacks)
    }
}
