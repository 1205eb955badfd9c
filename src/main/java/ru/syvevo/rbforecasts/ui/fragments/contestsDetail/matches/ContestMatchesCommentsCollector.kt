/*
 * Stores each non-null comment list on the fragment, toggles the empty-comments placeholder and
 * submits the list to the comments adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.comments.UICommentModel

class ContestMatchesCommentsCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value == null) return

        val items = value as List<UICommentModel>
        fragment.currentComments = items
        fragment.binding.emptyComments.isVisible = items.isEmpty()

        // After a reply, the recycler's views and the adapter's list are cleared first, so the new
        // list is shown afresh rather than diffed against the old one; the flag is then reset.
        if (fragment.replyBtn) {

            fragment.binding.commentsRv.layoutManager?.removeAllViews()
            fragment.commentsPagingAdapter.submitList(null)

            fragment.replyBtn = false
        }

        // isRefreshComments stays set until the submit callback runs for this list.
        fragment.commentsPagingAdapter.submitList(items) {
            fragment.isRefreshComments = false
        }
    }
}
