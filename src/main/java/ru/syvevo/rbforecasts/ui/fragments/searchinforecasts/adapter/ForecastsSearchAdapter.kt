/*
 * Binds paged forecast models into rows of a search list and inflates the same row layout for
 * every view type. Each row shows the attachment image with a logo placeholder, the title and the
 * user's odds. It then restyles itself as active or dimmed depending on the event date. Taps go
 * through the holder's onItemClick to the itemClick callback with the forecast id, so the host
 * must assign itemClick before taps do anything.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastSearchItemBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.isActual
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithPlaceHolder

class ForecastsSearchAdapter : BasePagingAdapter<ViewBinding, UIForecastModel,
    BaseViewHolder<UIForecastModel, ViewBinding>>() {

    /**
     * Receives the id of the tapped forecast; the default lambda ignores taps until a screen
     * replaces it.
     */
    var itemClick: (Long) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecastModel, ViewBinding> {
        val binding =
            ForecastSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(private val binding: ForecastSearchItemBinding) :
        BaseViewHolder<UIForecastModel, ViewBinding>(binding) {
        override fun bind(item: UIForecastModel, context: Context) {
            binding.forecastsImg.loadImageFromUrlWithPlaceHolder(
                item.attachment,
                R.drawable.rb_logo_big
            )
            binding.forecastText.text = item.title
            binding.oddsTv.text = item.oddsUser.formatDecimal()
            // Both branches set the same four properties (image alpha, two text colours and the
            // odds tint), so a recycled holder never keeps the styling of the item it showed
            // before.
            if (item.eventDate.isActual()) {
                binding.forecastsImg.apply {
                    alpha = 1f
                }
                binding.oddsTv.setTextColor(context.getColor(R.color.white))
                binding.forecastText.setTextColor(context.getColor(R.color.gray_700))
                binding.oddsTv.backgroundTintList =
                    context.getColorStateList(R.color.blue_500)
            } else {
                binding.forecastsImg.apply {
                    alpha = 0.6f
                }
                binding.forecastText.setTextColor(context.getColor(R.color.gray_400))

                binding.oddsTv.setTextColor(context.getColor(R.color.gray_400))
                binding.oddsTv.backgroundTintList =
                    context.getColorStateList(R.color.gray_90)
            }
        }

        override fun onItemClick(item: UIForecastModel) {
            itemClick.invoke(item.id)
        }
    }
}
