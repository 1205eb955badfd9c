/*
 * Turns DateItem values into calendar day views. onCreateViewHolder inflates one item layout per
 * holder. ItemViewHolder's bind fills the name, number and month texts and the selection state,
 * and its onItemClick passes the item's date on to the constructor's callback.
 */
package ru.syvevo.rbforecasts.customviews.scrollingcalendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.customviews.scrollingcalendar.model.DateItem
import ru.syvevo.rbforecasts.databinding.ItemScrollingCalendarBinding

/**
 * The days of the scrolling calendar; a tap hands the day's date (UTC millis) to onItemClick. The
 * selected day gets a tinted background.
 */
class ScrollingCalendarAdapter(
    private val onItemClick: (Long) -> Unit
) : BaseAdapter<ItemScrollingCalendarBinding, DateItem, BaseViewHolder<DateItem, ItemScrollingCalendarBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DateItem, ItemScrollingCalendarBinding> =
        ItemViewHolder(ItemScrollingCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class ItemViewHolder(private val binding: ItemScrollingCalendarBinding) :
        BaseViewHolder<DateItem, ItemScrollingCalendarBinding>(binding) {

        override fun bind(item: DateItem, context: Context) {
            binding.name.text = item.name
            binding.number.text = item.number
            binding.month.text = item.month
            binding.root.isSelected = item.isSelected
            // Colour 0 is fully transparent, so a recycled view that showed a selected day loses
            // the tint.
            binding.root.setBackgroundColor(
                if (item.isSelected) ContextCompat.getColor(context, R.color.blue_100) else 0
            )
        }

        // onItemClick here is the constructor's (Long) -> Unit, not this override, which takes a
        // DateItem.
        override fun onItemClick(item: DateItem) = onItemClick(item.date)
    }
}
