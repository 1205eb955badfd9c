/*
 * Turns paged forecast models into search result rows, each with a picture, a title and formatted
 * odds, and reports row clicks by forecast id through itemClick. onCreateViewHolder inflates the
 * same row layout for every view type. The inner holder binds each item and dims rows whose event
 * date is no longer actual.
 */
package ru.syvevo.rbforecasts.customviews.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastSearchItemBinding
import ru.syvevo.rbforecasts.extensions.isActual
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithPlaceHolder

class ForecastsSearchAdapter : BasePagingAdapter<ViewBinding, UIForecastModel, BaseViewHolder<UIForecastModel, ViewBinding>>() {

    var itemClick: (id: Long) -> Unit = { }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecastModel, ViewBinding> {
        val binding = ForecastSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    /**
     * This is an inner class so that onItemClick can reach the adapter's itemClick, which
     * SearchForecastsView may reassign at any time.
     */
    private inner class ItemViewHolder(
        private val binding: ForecastSearchItemBinding
    ) : BaseViewHolder<UIForecastModel, ViewBinding>(binding) {

        override fun bind(item: UIForecastModel, context: Context) = with(binding) {

            forecastsImg.loadImageFromUrlWithPlaceHolder(
                item.attachment,
                R.drawable.rb_logo_big
            )

            forecastText.text = item.title
            oddsTv.text = item.oddsUser.formatDecimal()
            // Both branches set every styled property because recycled holders keep whatever the
            // previous item left. An actual event gets full image opacity and a blue odds badge;
            // an ended one gets 0.6 alpha and grey text and badge.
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

        override fun onItemClick(item: UIForecastModel) {
            itemClick(item.id)
        }
    }
}
