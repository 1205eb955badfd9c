/*
 * Renders one discussion block with a comment count, a horizontal strip of comments, and buttons
 * for more comments and for writing one. Host code sets the count and the three callback
 * properties. Holders read them when binding or clicking, and comment taps pass up from the nested
 * DiscussionCommentAdapter through commentClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.DiscussionLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class DiscussionAdapter() : BaseAdapter<
        ViewBinding,
        DiscussionBottomModel,
        BaseViewHolder<DiscussionBottomModel, ViewBinding>>() {

    private var commentCount: Int? = null
    var commentClick: ((Int) -> Unit) = {}
    var buttonMoreClick: (() -> Unit) = {}
    var buttonCommentClick: (() -> Unit) = {}

    /**
     * Only stores the count. It is shown the next time a holder binds, and until it is set the
     * label reads 0.
     */
    fun setCount(count: Int) {
        commentCount = count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DiscussionBottomModel, ViewBinding> {
        val binding = DiscussionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: DiscussionLayoutBinding
    ) : BaseViewHolder<DiscussionBottomModel, ViewBinding>(binding) {

        /**
         * The lambda reads commentClick at tap time, so assigning the property after holders exist
         * still takes effect.
         */
        private val commentsAdapter = DiscussionCommentAdapter {
            commentClick.invoke(it)
        }

        /**
         * The layout manager and adapter are attached once per holder; bind only swaps the list.
         */
        init {
            binding.listComment.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listComment.adapter = commentsAdapter
        }

        override fun bind(item: DiscussionBottomModel, context: Context) {
            binding.countComment.text = (commentCount ?: 0).toString()
            commentsAdapter.submitList(item.comments)
            binding.listComment.show(true)

            binding.buttonMore.setOnClickListener {
                buttonMoreClick.invoke()
            }
            binding.commentButton.setOnClickListener {
                buttonCommentClick.invoke()
            }
        }

        /**
         * Tapping the whole block acts like the more button.
         */
        override fun onItemClick(item: DiscussionBottomModel) {
            buttonMoreClick.invoke()
        }
    }
}
