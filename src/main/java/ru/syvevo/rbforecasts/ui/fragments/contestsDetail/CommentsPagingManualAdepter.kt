/*
 * Shows a list of comments in a RecyclerView through BaseAdapter, with one
 * ForecastCommentItemLayoutBinding per item. bind fills in the author name, avatar, badge, text,
 * like and dislike counts, reply count and date. When a comment has children, they are listed in a
 * nested RecyclerView with its own CommentsAdapter, which is given this comment's author full
 * name. repliedAuthorName, when not empty, is shown as the parent name on every item. Reply button
 * taps report the comment id through replyBtnClick, which the owner should assign before items are
 * tapped.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastCommentItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter
import ru.syvevo.rbforecasts.utils.RBUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommentsPagingManualAdepter(val repliedAuthorName: String = "") :
    BaseAdapter<ViewBinding, UICommentModel, BaseViewHolder<UICommentModel, ViewBinding>>() {

    /**
     * Receives the id of the comment whose reply button was tapped. It defaults to a no-op, so
     * taps do nothing until it is assigned.
     */
    var replyBtnClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UICommentModel, ViewBinding> {
        val binding = ForecastCommentItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    // Compares comment ids pairwise over the common length of both lists
    private fun areListsEqualsCommend(
        list1: List<UICommentModel>?,
        list2: List<UICommentModel>?
    ): Boolean {
        // A null or empty list on either side returns false, even when both lists are empty.
        if (list1.isNullOrEmpty() || list2.isNullOrEmpty()) return false
        // zip stops at the shorter list, so ids [1, 2] against [1, 2, 3] give true.
        for ((f, s) in list1.zip(list2)) {
            if (f.id == s.id) continue else return false
        }
        return true
    }

    private inner class ItemViewHolder(
        private val binding: ForecastCommentItemLayoutBinding
    ) :
        BaseViewHolder<UICommentModel, ViewBinding>(binding) {

        override fun bind(item: UICommentModel, context: Context) {
            // The listener is set again on each bind, so a recycled holder reports the id of the
            // item it now shows.
            binding.replyBtn.setOnClickListener {
                replyBtnClick.invoke(item.id)
            }

            // Both branches call show, so a recycled view has its parent-name state set again and
            // keeps nothing from its last item.
            if (repliedAuthorName.isNotEmpty()) {
                binding.parentName.text = repliedAuthorName
                binding.parentName.show(true)
            } else binding.parentName.show(false)

            if (item.children.isNotEmpty()) {
                val repliedName = context.getString(
                    R.string.merge_two_strings,
                    item.author.firstName,
                    item.author.lastName
                )
                // A new reply adapter and layout manager are built on every bind that has
                // children. The parent's formatted full name is passed to the reply adapter.
                val replys = CommentsAdapter(repliedName)
                binding.repliesRv.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = replys
                }
                replys.submitList(item.children)
                binding.repliesRv.show(true)
            } else binding.repliesRv.show(false)


            // The thumbnail request is enqueued and loads asynchronously into authorImg.
            val imageLoader = Coil.imageLoader(binding.authorImg.context)
            imageLoader.enqueue(
                ImageRequest.Builder(binding.authorImg.context)
                    .data(item.author.avatar.thumbnailUri)
                    .target(binding.authorImg)
                    .build()
            )
            binding.commentAuthorName.text =
                context.getString(R.string.merge_two_strings, item.author.firstName,
                    item.author.lastName)
            binding.contentExpandTextView.setContent(item.content)
            binding.likes.setCountText(item.likes.likes.toString())
            binding.dislikes.setCountText(item.likes.dislikes.toString())
            // Counts only direct children. A comment with 3 replies shows "3", however many
            // replies those replies have.
            binding.comments.setCountText(item.children.size.toString())
            binding.commentDate.text = RBUtil.getStringDateLocale(item.publishedAt)

            // Labels match by exact text. Any other label clears badgeIconImg.
            when (item.author.label) {
                "Основатель" -> binding.badgeIconImg.setImageResource(R.drawable.label_founder)
                "Любитель" -> binding.badgeIconImg.setImageResource(R.drawable.label_amateur)
                "Фанат" -> binding.badgeIconImg.setImageResource(R.drawable.label_fan)
                "Новичок" -> binding.badgeIconImg.setImageResource(R.drawable.label_beginner)
                "Модератор" -> binding.badgeIconImg.setImageResource(R.drawable.label_moderator)
                else -> binding.badgeIconImg.setImageDrawable(null)
            }
        }

        override fun onItemClick(item: UICommentModel) {}
    }
}
