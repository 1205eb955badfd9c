/*
 * Binds plain search result items into the same row layout that ForecastsSearchAdapter uses, so
 * both result modes look alike. Here the odds arrive as a string and are parsed before formatting.
 * Clicks report the item id through itemClick.
 */
package ru.syvevo.rbforecasts.customviews.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastSearchItemBinding
import ru.syvevo.rbforecasts.extensions.isActual
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithPlaceHolder

class ForecastsSearchItemAdapter : BaseAdapter<ViewBinding, UISearchForecastItemModel, BaseViewHolder<UISearchForecastItemModel, ViewBinding>>() {

    var itemClick: (id: Long) -> Unit = { }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UISearchForecastItemModel, ViewBinding> {
        val binding = ForecastSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: ForecastSearchItemBinding
    ) : BaseViewHolder<UISearchForecastItemModel, ViewBinding>(binding) {

        override fun bind(item: UISearchForecastItemModel, context: Context) = with(binding) {

            forecastsImg.loadImageFromUrlWithPlaceHolder(
                item.picture,
                R.drawable.rb_logo_big
            )

            forecastText.text = item.title
            oddsTv.text = item.factor.replace(",", ".").toDouble().formatDecimal()
            // Every styled property is set in both branches because holders are recycled. A past
            // event is shown with 0.6 image alpha and grey text and badge.
            if (item.eventDate.isActual()) {
                forecastsImg.alpha = 1f
                oddsTv.setTextColor(context.getColor(R.color.white))
                forecastText.setTextColor(context.getColor(R.color.gray_700))
                oddsTv.backgroundTintList = context.getColorStateList(R.color.blue_500)
            } else {
                forecastsImg.alpha = 0.6f
                forecastText.setTextColor(context.getColor(R.color.gray_400))
                oddsTv.setTextColor(context.getColor(R.color.gray_400))
                oddsTv.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }
        }

        /**
         * Forwards the clicked item's id. SearchForecastsView routes this adapter's clicks to its
         * itemSearchClick.
         */
        override fun onItemClick(item: UISearchForecastItemModel) {
            itemClick(item.id)
        }
    }
}
