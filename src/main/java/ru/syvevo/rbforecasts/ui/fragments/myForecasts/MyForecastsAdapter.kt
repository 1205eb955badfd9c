/*
 * Renders the user's paged forecasts as rows showing the event title, the event date, the user's
 * odds and an odds colour chosen by bet status. A single holder type is inflated from the forecast
 * item layout, and the base paging adapter drives its bind and click methods. A tap passes only
 * the forecast's id to the callback given to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UIBetStatusModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MyForecastItemBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.toDate

class MyForecastsAdapter(
    private val onItemClick: (id: Long) -> Unit
) : BasePagingAdapter<ViewBinding, UIForecastModel, BaseViewHolder<UIForecastModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecastModel, ViewBinding> {
        return MyForecastsViewHolder(
            MyForecastItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    private inner class MyForecastsViewHolder(
        private val binding: MyForecastItemBinding
    ) : BaseViewHolder<UIForecastModel, ViewBinding>(binding) {

        override fun onItemClick(item: UIForecastModel) {
            // Here onItemClick names the adapter's constructor callback, not this override,
            // because the override is a function and not a property.
            onItemClick.invoke(item.id)
        }

        override fun bind(item: UIForecastModel, context: Context) {
            with(binding) {
                title.text = item.eventTitle
                subTitle.text = item.eventDate.toDate()
                txtStat.text = item.oddsUser.formatDecimal()
                // Only the colour of the odds text depends on bet status; the title and date stay
                // styled by the layout.
                txtStat.setTextColor(
                    context.getColor(
                        when (item.betStatus) {
                            UIBetStatusModel.WINNER -> R.color.green_500
                            UIBetStatusModel.LOSER -> R.color.red_600
                            UIBetStatusModel.RETURN -> R.color.yellow_500
                            UIBetStatusModel.DEFAULT -> R.color.blue_500
                        }
                    )
                )
            }
        }
    }
}
