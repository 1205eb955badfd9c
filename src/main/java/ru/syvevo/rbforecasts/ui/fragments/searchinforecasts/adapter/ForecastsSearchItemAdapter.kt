/*
 * Shows search result items from a plain BaseAdapter list, using the same row layout as the paged
 * forecast adapter. A row loads the picture with a logo placeholder, shows the title and the
 * parsed factor, and dims itself when the event date is not actual. Tapping a row passes the
 * item's id to itemClick, which does nothing until the host assigns it.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastSearchItemBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.isActual
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithPlaceHolder

class ForecastsSearchItemAdapter :
    BaseAdapter<ViewBinding, UISearchForecastItemModel, BaseViewHolder<UISearchForecastItemModel, ViewBinding>>() {


    var itemClick: (Long) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UISearchForecastItemModel, ViewBinding> {
        val binding =
            ForecastSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(private val binding: ForecastSearchItemBinding) :
        BaseViewHolder<UISearchForecastItemModel, ViewBinding>(binding) {
        override fun bind(item: UISearchForecastItemModel, context: Context) {
            binding.forecastsImg.loadImageFromUrlWithPlaceHolder(item.picture, R.drawable.rb_logo_big)
            binding.forecastText.text = item.title
            binding.oddsTv.text = item.factor.replace(",", ".").toDouble().formatDecimal()
            if (item.eventDate.isActual()) {
                binding.forecastsImg.apply {
                    alpha = 1f
                }
                binding.oddsTv.setTextColor(context.getColor(R.color.white))
                binding.forecastText.setTextColor(context.getColor(R.color.gray_700))
                binding.oddsTv.backgroundTintList =
                    context.getColorStateList(R.color.blue_500)
            } else {
                // Inactive rows are drawn at 60% opacity with gray text and a gray odds badge;
                // every property set in the active branch is set again here, so recycled holders
                // are restyled fully.
                binding.forecastsImg.apply {
                    alpha = 0.6f
                }
                binding.forecastText.setTextColor(context.getColor(R.color.gray_400))

                binding.oddsTv.setTextColor(context.getColor(R.color.gray_400))
                binding.oddsTv.backgroundTintList =
                    context.getColorStateList(R.color.gray_90)
            }
        }

        override fun onItemClick(item: UISearchForecastItemModel) {
            itemClick.invoke(item.id)
        }
    }
}
