/*
 * Renders paged forecasts in a plainer row built from the no-mod forecast layout, showing only the
 * event title, the date and the user's odds. Unlike the status-coloured adapter, the odds colour
 * here is left to the layout. A tap sends the forecast id to the constructor callback.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.NoModForecastItemBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.toDate

class NoModeAdapter(
    private val onItemClick: (id: Long) -> Unit

) : BasePagingAdapter<ViewBinding, UIForecastModel, BaseViewHolder<UIForecastModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecastModel, ViewBinding> {
        // The holder is private, so reusing the other adapter's holder name causes no clash.
        return MyForecastsViewHolder(
            NoModForecastItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private inner class MyForecastsViewHolder(
        private val binding: NoModForecastItemBinding
    ) : BaseViewHolder<UIForecastModel, ViewBinding>(binding) {

        override fun onItemClick(item: UIForecastModel) {
            // This resolves to the constructor's callback property, not this override, so the
            // forecast id is handed out.
            onItemClick.invoke(item.id)
        }

        override fun bind(item: UIForecastModel, context: Context) {
            with(binding) {
                title.text = item.eventTitle
                subTitle.text = item.eventDate.toDate()
                // Row views are only assigned and never reset, so every bind must set all three
                // texts to avoid showing values left over from a recycled row.
                txtStat.text = item.oddsUser.formatDecimal()
            }
        }
    }
}
