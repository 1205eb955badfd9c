/*
 * Shows contest entries as rows with a logo and a prize line, and passes a tapped row's slug to
 * the constructor callback. Every view type inflates the same row layout, so all rows are
 * ItemViewHolder instances that read the adapter's callback.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.ContestEventModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MatchInContestItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.utils.RBUtil

class MatchesInContestsAdapter(
    private val onContestClicked: (String) -> Unit
) : BaseAdapter<ViewBinding, ContestEventModel, BaseViewHolder<ContestEventModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ContestEventModel, ViewBinding> {
        // The parent is passed only so that its layout params apply. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return ItemViewHolder(
            MatchInContestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private inner class ItemViewHolder(
        private val binding: MatchInContestItemBinding
    ) : BaseViewHolder<ContestEventModel, ViewBinding>(binding) {

        override fun onItemClick(item: ContestEventModel) {
            onContestClicked(item.slug)
        }

        override fun bind(item: ContestEventModel, context: Context) {
            // miniLogo is used when it is non-empty. logoWhite is used only when miniLogo is empty
            // and logoWhite is not. The bundled drawable is used when both are empty.
            when {
                item.miniLogo.isEmpty() && item.logoWhite.isEmpty() -> binding.bookmaker.setImageResource(
                    R.drawable.rb_logo
                )

                item.miniLogo.isNotEmpty() -> {
                    binding.bookmaker.loadImageOrSvg(item.miniLogo)
                }

                else -> {
                    binding.bookmaker.loadImageOrSvg(item.logoWhite)
                }
            }
            // The bank value goes into the ruble string first. That string passes through
            // RBUtil.getFormatSize, and the result fills the up_to template.
            binding.prize.text = context.getString(
                R.string.up_to,
                RBUtil.getFormatSize(context.getString(R.string.ruble, item.bank))
            )
        }

    }

}
