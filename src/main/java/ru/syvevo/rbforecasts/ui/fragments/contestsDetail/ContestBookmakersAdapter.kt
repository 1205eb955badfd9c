/*
 * Shows one bookmaker logo for each contest in a list and passes the contest slug to onClick when
 * an item is clicked.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestInForecastItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

class ContestBookmakersAdapter(
    private val onClick: (String) -> Unit
) : BaseAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {

    /**
     * viewType is ignored, so every row inflates the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIContestsModel, ViewBinding> {
        val binding = ContestInForecastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(private val binding: ContestInForecastItemBinding) : BaseViewHolder<UIContestsModel, ViewBinding>(binding) {
        override fun bind(item: UIContestsModel, context: Context) {
            // The mini logo is used unless it is an empty string, in which case logoWhite is
            // loaded instead.
            binding.bookmaker.loadImageOrSvg(item.bookmaker.miniLogo.ifEmpty { item.bookmaker.logoWhite })
        }

        override fun onItemClick(item: UIContestsModel) {
            // A null slug is sent as an empty string, so the callback always gets a non-null
            // String.
            onClick.invoke(item.slug ?: "")
        }
    }
}
