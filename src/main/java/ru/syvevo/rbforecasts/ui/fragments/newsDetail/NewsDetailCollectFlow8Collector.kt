/*
 * Applies each non-null comment list to the news detail screen: the adapter receives it and an
 * empty-state view shows only when the list is empty.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class NewsDetailCollectFlow8Collector(val fragment: NewsDetailFragment) : FlowCollector<List<CommentUI>?> {
    override suspend fun emit(value: List<CommentUI>?) {
        // null emissions are skipped
        if (value == null) return
        fragment.commentsAdapter.submitList(value)
        fragment.binding.emptyComments.visibility = when (value.isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // After a send click, the list scrolls once to its last item, and the flag is cleared so
        // later updates leave the position alone.
        if (fragment.sendClick) {
            fragment.binding.commentsRv.scrollToPosition(value.size - 1)
            fragment.sendClick =false;
        }
    }

}
