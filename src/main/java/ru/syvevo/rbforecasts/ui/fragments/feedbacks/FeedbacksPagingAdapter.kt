/*
 * Binds each feedback into a card with the author's avatar and name, the date, HTML content,
 * comment count, rating stars, a label icon, and like and dislike buttons. Clicks on the avatar,
 * like, dislike and content links go out through the four constructor callbacks. Like and dislike
 * clicks also change the item in place and restyle both buttons at once through
 * updateViewsForLikeDislike. That method relies on isActive and isNotActive to paint one button
 * each.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.FeedbackItemBinding
import ru.syvevo.rbforecasts.databinding.LikeLayoutBinding
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.rbforecasts.utils.RBUtil

class FeedbacksPagingAdapter(
    private val onAvatarClick: (String) -> Unit,
    private val dislikeClick: (Long) -> Unit,
    private val likeClick: (Long) -> Unit,
    private val openUrlInBrowser: (String) -> Unit
) : BaseAdapter<ViewBinding, UIFeedbackModel, BaseViewHolder<UIFeedbackModel, ViewBinding>>() {

    /**
     * Every row uses the same layout, so viewType is ignored. The view is inflated with
     * attachToParent false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIFeedbackModel, ViewBinding> {
        val binding = FeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbacksViewHolder(binding)
    }

    /**
     * Inner, so its listeners can reach the adapter's callbacks and styling helpers.
     */
    private inner class FeedbacksViewHolder(
        private val binding: FeedbackItemBinding
    ) : BaseViewHolder<UIFeedbackModel, ViewBinding>(binding) {
        override fun bind(item: UIFeedbackModel, context: Context) {
            binding.userPhoto.setData(item.author.avatar.thumbnailUri, item.author.initials)
            val secondActivityTitle = item.author.firstName + " " + item.author.lastName
            binding.userPhoto.setOnClickListener {
                // Payload is author id and full name joined by '&'. For example, id 42 with names
                // "First" and "Last" gives "42&First%20Last".
                onAvatarClick("${item.author.id}&${Uri.encode(secondActivityTitle)}")
            }
            // The shown name comes from a string resource format, while the avatar payload joins
            // the names with a plain space.
            binding.nameTv.text = context.getString(R.string.merge_two_strings, item.author.firstName, item.author.lastName)
            binding.dateTv.text = RBUtil.getStringDateLocale(context, item.publishedAt)
            // Runs before the listeners are set, so counts and styles match the item's state as it
            // is bound.
            updateViewsForLikeDislike(item, binding)
            // Only the dislike icon is set here; the like icon comes from the shared layout.
            binding.dislike.likeImg.setImageResource(R.drawable.ic_deslike_gray)
            binding.tvCommentsCount.text = item.commentsCount.toString()

            // With no content, an empty list is parsed and the link handler is cleared, so a
            // reused view keeps no text or links from an earlier item.
            item.content?.let { htmlContent ->
                binding.contentTv.parseHTML(htmlContent)
                binding.contentTv.openUrlInBrowser = { openUrlInBrowser(it) }
            } ?: run {
                binding.contentTv.parseHTML(emptyList())
                binding.contentTv.openUrlInBrowser = {}
            }
            // An empty label falls back to the expert icon; otherwise getUserLabel chooses the
            // drawable. The icon is made visible in both cases.
            if (item.author.label.isEmpty()) {
                binding.imgExpert.visibility = View.VISIBLE
                binding.imgExpert.setImageResource(R.drawable.ic_expert)
            } else {
                binding.imgExpert.setImageResource(item.author.label.getUserLabel(context))
                binding.imgExpert.visibility = View.VISIBLE
            }
            // The callback gets the id first, then the item is changed in place and redrawn, so
            // the buttons update without waiting for a reload.
            binding.like.root.setOnClickListener {
                likeClick(item.id)
                item.like()
                updateViewsForLikeDislike(item, binding)
            }

            binding.dislike.root.setOnClickListener {
                dislikeClick(item.id)
                item.dislike()
                updateViewsForLikeDislike(item, binding)
            }

            binding.ratingStars.setImageDrawable(RBUtil.getIconByRating(context, item.rating.toInt()))
        }

        override fun onItemClick(item: UIFeedbackModel) {
        }
    }

    /**
     * Highlighted style: blue_500 text and icon tint on a light blue rounded background.
     */
    private fun isActive(
        context: Context,
        binding: LikeLayoutBinding
    ) {
        val color = ContextCompat.getColor(context, R.color.blue_500)
        binding.root.setBackgroundResource(R.drawable.bg_blue100_radius8)
        binding.likeCount.setTextColor(context.getColor(R.color.blue_500))
        ImageViewCompat.setImageTintList(binding.likeImg, ColorStateList.valueOf(color))
    }

    /**
     * Resting style: gray_300 text and icon tint on a white rounded background with a stroke.
     */
    private fun isNotActive(
        context: Context,
        binding: LikeLayoutBinding
    ) {
        val color = ContextCompat.getColor(context, R.color.gray_300)
        binding.root.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
        binding.likeCount.setTextColor(context.getColor(R.color.gray_300))
        ImageViewCompat.setImageTintList(binding.likeImg, ColorStateList.valueOf(color))
    }

    /**
     * Counts are written first, then userLike picks the styles: -1 highlights dislike, 1
     * highlights like, and 0 highlights neither. Any other value matches no branch and leaves both
     * buttons styled as before.
     */
    private fun updateViewsForLikeDislike(
        item: UIFeedbackModel,
        binding: FeedbackItemBinding
    ) {
        setCountText(item.likes.likes.toString(), binding.like)
        setCountText(item.likes.dislikes.toString(), binding.dislike)
        when (item.likes.userLike) {
            -1 -> {
                isNotActive(binding.root.context, binding.like)
                isActive(binding.root.context, binding.dislike)
            }
            0 -> {
                isNotActive(binding.root.context, binding.like)
                isNotActive(binding.root.context, binding.dislike)
            }
            1 -> {
                isActive(binding.root.context, binding.like)
                isNotActive(binding.root.context, binding.dislike)
            }
        }

    }

    private fun setCountText(s: String, binding: LikeLayoutBinding) {
        binding.likeCount.text = s
    }

}
