/*
 * Binds each comment into a card with the author's photo and name, a localized publish date, HTML
 * content flattened to plain text, an author label icon, and like and dislike counts. A tap on a
 * card reports only the comment's id to the constructor callback.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView
import ru.syvevo.rbforecasts.databinding.DiscussionItemBinding
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Matches a newline, any run of whitespace (further newlines included), then a newline, and the
 * whole match is removed, so "a\n\nb" becomes "ab" with no separator left.
 */
internal val EMPTY_LINES_REGEX = Regex("\n\\s*\n")

class DiscussionCommentAdapter(
    private val itemClick: (Int) -> Unit
) : BaseAdapter<
        ViewBinding,
        UICommentModel,
        BaseViewHolder<UICommentModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UICommentModel, ViewBinding> {
        val binding = DiscussionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscussionFeedbackViewHolder(binding)
    }

    private inner class DiscussionFeedbackViewHolder(
        private val binding: DiscussionItemBinding
    ) : BaseViewHolder<UICommentModel, ViewBinding>(binding) {
        override fun bind(item: UICommentModel, context: Context) {
            with(binding) {
                userPhoto.setData(item.author.avatar.thumbnailUri, item.author.initials)
                nameTv.text = context.getString(R.string.merge_two_strings, item.author.firstName, item.author.lastName)
                dateTv.text = RBUtil.getStringDateLocale(context, item.publishedAt)
                // Legacy mode separates block elements such as paragraphs with blank lines, which
                // removeEmptyLines then strips.
                val spanned = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                contentTv.text = removeEmptyLines(spanned)
                dislikeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dislike))

                // An empty label falls back to the expert icon; otherwise getUserLabel picks the
                // resource, and the icon is made visible in both cases.
                if (item.author.label.isEmpty()) {
                    imgExpert.visibility = View.VISIBLE
                    imgExpert.setImageResource(R.drawable.ic_expert)
                } else {
                    imgExpert.setImageResource(item.author.label.getUserLabel(context))
                    imgExpert.visibility = View.VISIBLE
                }

                likeCount.text = item.likes.likes.toString()
                dislikeCount.text = item.likes.dislikes.toString()
            }
        }

        override fun onItemClick(item: UICommentModel) {
            itemClick.invoke(item.id)
        }
    }

    // Regex.replace returns a String, so any styling spans from the HTML are dropped along with
    // the blank lines.
    private fun removeEmptyLines(spanned: Spanned): String {
        return EMPTY_LINES_REGEX.replace(spanned, "")
    }
}
