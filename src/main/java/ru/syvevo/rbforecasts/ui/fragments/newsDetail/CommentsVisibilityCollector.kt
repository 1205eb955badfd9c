/*
 * Applies the comments loading flag to the news detail views: the flag drives the progress
 * indicator and the send row, while the empty placeholder follows the view model's comment list.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class CommentsVisibilityCollector(
    private val fragment: NewsDetailFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value ?: return
        fragment.binding.run {
            if (value) {
                emptyComments.visibility = View.GONE
            }
            // Visible only when the comment list value is non-null and empty.
            emptyComments.visibility = if (fragment.viewModel.comments.value?.isEmpty() == true) View.VISIBLE else View.GONE
            fragment.scrollToComments(fragment.args.scrollToComments)
            progressComments.visibility = if (value) View.VISIBLE else View.GONE
            sentLayout.root.visibility = if (!value) View.VISIBLE else View.GONE
            sentLayout.sendBtn.visibility = if (!value) View.VISIBLE else View.GONE
        }
    }
}
