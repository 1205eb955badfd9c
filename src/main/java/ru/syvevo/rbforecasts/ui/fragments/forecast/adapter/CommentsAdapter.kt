/*
 * Binds comment models to comment rows showing author, badge, text, date, like/dislike state and a
 * reply count. A top-level adapter (isChildAdapter false) flattens each comment's nested reply
 * tree into one list and hands it to a child CommentsAdapter inside the row's repliesRv, so
 * replies are shown one level deep. The child adapter forwards its clicks to the outer adapter's
 * callbacks. A bind with payloads refreshes only the like/dislike views and the replies, while a
 * bind without payloads redraws the whole row through bindItem.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePayloadAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastCommentItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.screenWidth
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * repliedAuthorName is the fallback for the parent-name label and selects the narrower author-name
 * width; isChildAdapter stops a row from building its own nested reply list.
 */
class CommentsAdapter(
    val repliedAuthorName: String = "",
    val isChildAdapter: Boolean = false
) : BasePayloadAdapter<ViewBinding, UICommentModel,
        BaseViewHolder<UICommentModel, ViewBinding>>() {

    /**
     * Receives the id of the comment whose reply button was tapped; like the other callbacks it
     * does nothing until the owner assigns it.
     */
    var replyBtnClick: (Int) -> Unit = {}
    var authorClick: (UIAuthorModel) -> Unit = {}
    var like: (UICommentModel) -> Unit = {}
    var dislike: (UICommentModel) -> Unit = {}

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<UICommentModel, ViewBinding> = ForecastCommentItemLayoutBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let { ItemViewHolder(it) }

    private inner class ItemViewHolder(
        private val binding: ForecastCommentItemLayoutBinding
    ) : BaseViewHolder<UICommentModel, ViewBinding>(binding) {
        override fun bind(element: UICommentModel, context: Context) {
            binding.bindItem(element, context)
        }

        /**
         * Each UICommentModel payload is applied in order, so the last one wins; payloads of other
         * types are skipped, which leaves the row as it was. An empty payload list falls back to a
         * full bind.
         */
        override fun bind(element: UICommentModel, context: Context, payloads: List<Any>) {
            if (payloads.isNotEmpty()) {
                payloads.forEach {
                    if (it is UICommentModel) {
                        binding.updateViewsForLikeDislike(context, it)
                        binding.bindReplies(it, context)
                    }
                }
            } else {
                bind(element, context)
            }
        }

        override fun onItemClick(item: UICommentModel) {}
    }

    private fun ForecastCommentItemLayoutBinding.bindReplies(
        item: UICommentModel,
        context: Context
    ) {
        // Показываем childrenCount; если 0, считаем вложенность
        val total = if (item.childrenCount > 0) item.childrenCount else countAllChildren(item.children)
        commentsCountTv.text = total.toString()

        // Вкладываем все дочерние комменты рекурсивно в один плоский список
        if (!isChildAdapter && item.children.isNotEmpty()) {
            val parentName = "${item.author.firstName} ${item.author.lastName}".trim()
            // A recycled row keeps its child adapter, so the layout manager and forwarding
            // callbacks are set up only the first time.
            val repliesAdapter = (repliesRv.adapter as? CommentsAdapter) ?: run {
                CommentsAdapter(isChildAdapter = true).apply {
                    repliesRv.isNestedScrollingEnabled = false
                    repliesRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    repliesRv.adapter = this

                    // Each lambda reads the outer adapter's property when the click happens, so
                    // reassigning the outer callbacks later still reaches child rows.
                    authorClick = { author -> this@CommentsAdapter.authorClick(author) }
                    like = { comment -> this@CommentsAdapter.like(comment) }
                    dislike = { comment -> this@CommentsAdapter.dislike(comment) }
                    replyBtnClick = { replyTo -> this@CommentsAdapter.replyBtnClick(replyTo) }
                }
            }
            // The label for each first-level reply is the current comment's author name.
            val flattened = getFlattenedReplies(item.children, parentName)
            // The lambda passed with the list requests a new layout of repliesRv, whose nested
            // scrolling is turned off above.
            repliesAdapter.submitList(flattened) { repliesRv.requestLayout() }

            // The separator and the reply list are shown or hidden together; hiding them in the
            // else branch stops a recycled row from keeping a previous comment's replies visible.
            bottomSeparatoe.show(true)
            repliesRv.show(true)
        } else {
            bottomSeparatoe.show(false)
            repliesRv.show(false)
        }
    }

    /** Рекурсивно развернуть ветку ответов с родительским именем */
    private fun getFlattenedReplies(
        children: List<UICommentModel>,
        parentAuthorNameFull: String
    ): List<UICommentModel> {
        // Builds a depth-first, pre-order list: if A has children B (which has child C) and D, the
        // result is B (parent A), C (parent B), D (parent A).
        if (children.isEmpty()) return emptyList()
        val out = mutableListOf<UICommentModel>()
        for (child in children) {
            val authorFull = "${child.author.firstName} ${child.author.lastName}".trim()

            val childCountForNode = if (child.childrenCount > 0) child.childrenCount else countAllChildren(child.children)
            // The copy has its children emptied, so the child adapter never receives a tree, and
            // its count is fixed here from the original subtree before that is dropped.
            out += child.copy(
                children = emptyList(),
                parentAuthorName = parentAuthorNameFull,
                childrenCount = childCountForNode
            )
            if (child.children.isNotEmpty()) {
                // Grandchildren are labelled with this child's name, not with the top-level
                // author's.
                out += getFlattenedReplies(child.children, authorFull)
            }
        }
        return out
    }

    /**
     * Counts all descendants at every depth, not only direct children; an empty list gives 0, and
     * recursion depth equals the tree depth.
     */
    private fun countAllChildren(children: List<UICommentModel>): Int {
        var count = children.size
        for (c in children) count += countAllChildren(c.children)
        return count
    }

    private fun ForecastCommentItemLayoutBinding.bindItem(
        element: UICommentModel,
        context: Context
    ) {
        // Listeners are set again on every full bind so they capture this element rather than
        // whichever item the recycled view showed before.
        replyBtn.setOnClickListener { replyBtnClick(element.id) }
        authorImg.setOnClickListener { authorClick(element.author) }
        commentAuthorName.setOnClickListener { authorClick(element.author) }
        if (element.isPinned) {
            parentName.show(false)
            pinComment.show(true)
        } else {
            pinComment.show(false)
        }
        // The model's parentAuthorName takes precedence over the constructor's repliedAuthorName;
        // if both are empty the label is hidden. This step runs after the pinned check, so it
        // decides parentName's final visibility.
        val parentAuthor = element.parentAuthorName.ifEmpty { repliedAuthorName.ifEmpty { "" } }
        if (parentAuthor.isNotEmpty()) {
            parentName.text = parentAuthor
            parentName.show(true)
        } else {
            parentName.show(false)
        }
        // bindReplies also writes commentsCountTv, which is written again with the same value
        // below.
        bindReplies(element, context)
        authorImg.setData(
            element.author.avatar.thumbnailUri,
            element.author.initials
        )
        // The author label is compared with localized strings, so it matches only when it equals
        // the resource text in the current locale; each badge also selects the width reserved for
        // it.
        val dimen = if (element.author.label == context.getString(R.string.moderator)) {
            badgeIconImg.setImageResource(R.drawable.label_moderator)
            context.resources.getDimensionPixelSize(R.dimen.space_68)
        } else if (element.author.label == context.getString(R.string.beginner)) {
            badgeIconImg.setImageResource(R.drawable.label_beginner)
            context.resources.getDimensionPixelSize(R.dimen.space_56)
        } else if (element.author.label == context.getString(R.string.fan)) {
            badgeIconImg.setImageResource(R.drawable.label_fan)
            context.resources.getDimensionPixelSize(R.dimen.space_44)
        } else if (element.author.label == context.getString(R.string.amateur)) {
            badgeIconImg.setImageResource(R.drawable.label_amateur)
            context.resources.getDimensionPixelSize(R.dimen.space_64)
        } else if (element.author.label == context.getString(R.string.founder)) {
            badgeIconImg.setImageResource(R.drawable.label_founder)
            context.resources.getDimensionPixelSize(R.dimen.space_74)
        } else {
            // An unrecognised label clears the badge icon but still reserves the space_74 width.
            badgeIconImg.setImageDrawable(null)
            context.resources.getDimensionPixelSize(R.dimen.space_74)
        }
        commentAuthorName.text = context.getString(R.string.merge_two_strings, element.author.firstName, element.author.lastName)
        if (repliedAuthorName.isNotEmpty()) {
            // When a replied author name is set, the name gets half of the screen width minus
            // space_184, and the badge width is not used.
            commentAuthorName.maxWidth = (context.screenWidth - context.resources.getDimensionPixelSize(R.dimen.space_184)) / 2
        } else {
            // Otherwise the name gets the screen width minus space_100 and minus the width
            // reserved for the badge chosen above.
            commentAuthorName.maxWidth = context.screenWidth - context.resources.getDimensionPixelSize(R.dimen.space_100) - dimen
        }
        contentExpandTextView.setContent(element.content)
        likeCountTv.text = element.likes.likes.toString()
        dislikeCountTv.text = element.likes.dislikes.toString()
        // Показываем childrenCount; если 0, считаем вложенность
        val total = if (element.childrenCount > 0) element.childrenCount else countAllChildren(element.children)
        commentsCountTv.text = total.toString()
        // Also rewrites the like and dislike counts set just above, and applies the highlight for
        // the user's vote.
        updateViewsForLikeDislike(context, element)
        likes.setOnClickListener {
            like(element)
        }
        dislikes.setOnClickListener {
            dislike(element)
        }
        // The publish date is formatted for the current locale by RBUtil.
        commentDate.text = RBUtil.getStringDateLocale(context, element.publishedAt)
    }

    /**
     * Shared by full binds and payload binds so that a vote change restyles the buttons without
     * redrawing the row. userLike 1 highlights like, -1 highlights dislike, and 0 or any other
     * value leaves both gray. Every branch sets the background, text colour and icon tint of both
     * buttons, so a recycled row never keeps an earlier highlight.
     */
    private fun ForecastCommentItemLayoutBinding.updateViewsForLikeDislike(
        context: Context,
        element: UICommentModel
    ) {
        likeCountTv.text = element.likes.likes.toString()
        dislikeCountTv.text = element.likes.dislikes.toString()
        when (element.likes.userLike) {
            0 -> {
                likes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                likeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(
                    likeActionIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_300)
                    )
                )
                dislikes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                dislikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(
                    dislikeActionIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_300)
                    )
                )
            }
            1 -> {
                likes.setBackgroundResource(R.drawable.bg_blue100_radius8)
                likeCountTv.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                ImageViewCompat.setImageTintList(likeActionIcon, ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.blue_500)))
                dislikes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                dislikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(
                    dislikeActionIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_300)
                    )
                )
            }
            -1 -> {
                likes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                likeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(likeActionIcon, ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.gray_300)))
                dislikes.setBackgroundResource(R.drawable.bg_blue100_radius8)
                dislikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                ImageViewCompat.setImageTintList(dislikeActionIcon, ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.blue_500)))
            }
            else -> {
                likes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                likeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(
                    likeActionIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_300)
                    )
                )
                dislikes.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
                dislikeCountTv.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                ImageViewCompat.setImageTintList(
                    dislikeActionIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_300)
                    )
                )
            }
        }
    }
}
