/*
 * Binds each feedback item into a ReviewsItemBinding row showing the avatar, name, localized date,
 * content text, author badge, rating stars and a like/dislike pair. Clicks go out through the
 * constructor callbacks: the avatar sends an "id&full name" string, and like or dislike sends the
 * whole item. The row's userLike value (1, 0 or -1) decides which of the two LikeLayoutBinding
 * rows gets the blue active style and which gets the gray one. Counts and highlight change only
 * when bind runs again with an updated item.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView
import ru.syvevo.rbforecasts.databinding.LikeLayoutBinding
import ru.syvevo.rbforecasts.databinding.ReviewsItemBinding
import ru.syvevo.rbforecasts.extensions.trimEnd
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.rbforecasts.utils.RBUtil

class FeedbacksAdapter(
    private val onItemInfo: (UIBonusModel) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onAvatarClick: (String) -> Unit,
    private val likeClick: (UIFeedbackModel) -> Unit,
    private val dislikeClick: (UIFeedbackModel) -> Unit

) :
    BaseAdapter<ViewBinding, UIFeedbackModel,
            BaseViewHolder<UIFeedbackModel, ViewBinding>>() {

    /**
     * Every viewType yields a FeedbackViewHolder; attachToParent is false so that the
     * RecyclerView, not the inflater, adds the row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<UIFeedbackModel, ViewBinding> {
        return FeedbackViewHolder(
            ReviewsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class FeedbackViewHolder(
        private val binding: ReviewsItemBinding
    ) : BaseViewHolder<UIFeedbackModel, ViewBinding>(binding) {

        /**
         * Every view and listener is set again on each call, so a recycled holder does not show
         * the previous item's data.
         */
        override fun bind(item: UIFeedbackModel, context: Context) {
            with(binding) {
                userPhoto.setData(
                    item.author.avatar.thumbnailUri,
                    item.author.initials
                )
                // fullName joins the names with one space; only the avatar callback uses it.
                val fullName =
                    item.author.firstName + " " + item.author.lastName
                userPhoto.setOnClickListener {
                    // For author id 42 with firstName "A" and lastName "B", the callback receives
                    // "42&A B".
                    onAvatarClick(
                        item.author.id.toString() + "&" + fullName
                    )
                }
                // The displayed name comes from the merge_two_strings format resource, so its
                // separator is defined there and not by fullName.
                nameTv.text = context.getString(
                    R.string.merge_two_strings,
                    item.author.firstName, item.author.lastName
                )
                dateTv.text = RBUtil.getStringDateLocale(
                    context,
                    item.publishedAt
                )

                // contentView builds text from item.content; its combined spannable, passed
                // through the trimEnd extension, goes into contentTv.
                contentView.setData(item.content)
                contentTv.text = contentView.combinedSpannableStringBuilder.trimEnd()
                // Both rows use LikeLayoutBinding, so the dislike icon is swapped in here while
                // the like row keeps its layout default.
                dislike.likeImg.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_dislike))

                // An empty label shows ic_expert, and any other label is mapped through
                // getUserLabel; the badge is visible in both branches.
                if (item.author.label.isEmpty()) {
                    imgExpert.isVisible = true
                    imgExpert.setImageResource(R.drawable.ic_expert)
                } else {
                    imgExpert.setImageResource(item.author.label.getUserLabel(context))
                    imgExpert.isVisible = true
                }

                // The rating is converted to Int before RBUtil.getIconByRating picks the star
                // drawable.
                ratingStars.setImageDrawable(
                    RBUtil.getIconByRating(context, item.rating.toInt())
                )
                updateViewsForLikeDislike(item,binding)

                // Both listeners capture the item from this bind, so the callbacks receive the
                // model as it was when it was bound.
                like.root.setOnClickListener {
                    likeClick(item)
                }
                dislike.root.setOnClickListener {
                    dislikeClick(item)

                }
            }
        }

        override fun onItemClick(item: UIFeedbackModel) {
        }

    }
    /**
     * The active style uses blue_500 for the count text and icon tint, on the bg_blue100_radius8
     * background.
     */
    private fun isActive(context: Context, binding : LikeLayoutBinding){
        val colorPrimary = ContextCompat.getColor(context, R.color.blue_500)

        binding.root.setBackgroundResource(R.drawable.bg_blue100_radius8)
        binding.likeCount.setTextColor(context.getColor(R.color.blue_500))
        ImageViewCompat.setImageTintList(binding.likeImg, ColorStateList.valueOf(colorPrimary))

    }


    /**
     * The inactive style uses gray_300 for the text and tint, on a white background with a stroke.
     */
    private fun isNotActive(context: Context, binding : LikeLayoutBinding){
        val colorPrimary = ContextCompat.getColor(context, R.color.gray_300)

        binding.root.setBackgroundResource(R.drawable.bg_white_radius_8_stroke_1)
        binding.likeCount.setTextColor(context.getColor(R.color.gray_300))
        ImageViewCompat.setImageTintList(binding.likeImg, ColorStateList.valueOf(colorPrimary))

    }


    /**
     * Counts are written first, then userLike styles both rows; for example, -1 makes like gray
     * and dislike blue. A value other than 1, 0 or -1 matches no branch and leaves the earlier
     * styling in place.
     */
    private fun updateViewsForLikeDislike(item: UIFeedbackModel, binding: ReviewsItemBinding) {
        setCountText(item.likes.likes.toString(), binding.like)
        setCountText(item.likes.dislikes.toString(), binding.dislike)

        when (item.likes.userLike) {
            1 -> {
                isActive(binding.root.context, binding.like)
                isNotActive(binding.root.context, binding.dislike)
            }
            0 -> {
                isNotActive(binding.root.context, binding.like)
                isNotActive(binding.root.context, binding.dislike)
            }

            -1 -> {
                isNotActive(binding.root.context, binding.like)
                isActive(binding.root.context, binding.dislike)
            }
        }
    }

    /**
     * Only the count text changes here; the styling is set by isActive and isNotActive.
     */
    private fun setCountText(count: String, binding: LikeLayoutBinding) {
        binding.likeCount.text= count
    }
}
