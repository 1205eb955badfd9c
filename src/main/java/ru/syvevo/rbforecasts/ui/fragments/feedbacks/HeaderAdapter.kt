/*
 * Shows the header row of the feedback list. onCreateViewHolder inflates the header layout, and
 * the inner holder fills it from a HeaderModel: the rating as text, a large rating icon and the
 * feedback count.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.FeedbacksHeaderItemBinding
import ru.syvevo.rbforecasts.utils.RBUtil

internal class HeaderAdapter : BaseAdapter<ViewBinding, HeaderModel, BaseViewHolder<HeaderModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<HeaderModel, ViewBinding> {
        val binding = FeedbacksHeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HeaderViewHolder(binding)
    }

    private inner class HeaderViewHolder(
        private val binding: FeedbacksHeaderItemBinding,
    ) : BaseViewHolder<HeaderModel, ViewBinding>(binding) {

        @Suppress("FotmatViewFunctionOrder")
        override fun bind(
            item: HeaderModel,
            context: Context,
        ) = binding.run {
            ratingCount.text = item.rating.toString()
            // The icon takes the rating truncated toward zero, so 4.7 selects the icon for 4 while
            // the text above still shows 4.7.
            rating.setImageDrawable(RBUtil.getIconByRatingBig(context, item.rating.toInt()))
            countTv.text = item.count.toString()
        }
    }
}
