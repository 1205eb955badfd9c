/*
 * Shows a list of month or year labels for the calendar filter, hides entries the occurrence
 * checks reject and marks one chosen entry with a tick. setData replaces the list and the
 * selection together. A tap on a visible row moves the selection, redraws the old and new rows and
 * reports the position through itemClick. Selection is held as a position, so callers must pass
 * indexes that match the list they supply.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate

import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemCalendarFilterBinding
import ru.syvevo.rbforecasts.extensions.hasYearAndMonthOccurred
import ru.syvevo.rbforecasts.extensions.hasYearOccurred

class CalendarFilterAdapter : RecyclerView.Adapter<CalendarFilterAdapter.ItemViewHolder>() {

    private val data = arrayListOf<String>()
    /**
     * -1 means nothing is selected, so no row shows its tick and the first tap has no old row to
     * redraw.
     */
    private var selectedItem = -1
    var itemClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCalendarFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(data[position], holder.itemView.context)
    }

    /**
     * Resets the selection along with the list, since a position from the old list would point at
     * the wrong entry; every row is then rebound.
     */
    fun setData(list: List<String>, selectedItem: Int = -1) {
        this.selectedItem = selectedItem
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    // Items starting with "20" are years; the others are months of the current year
    private fun isItemClickable(item: String, absoluteAdapterPosition: Int): Boolean {
        val currentYear = LocalDate.now().year
        return if (item.startsWith("20")) {
            hasYearOccurred(item)
        } else {
            // The row's position is passed as the month, so month rows must come in calendar
            // order.
            hasYearAndMonthOccurred(currentYear, absoluteAdapterPosition)
        }
    }

    inner class ItemViewHolder(
        private val binding: ItemCalendarFilterBinding
    ) : BaseViewHolder<String, ItemCalendarFilterBinding>(binding) {
        override fun bind(item: String, context: Context) {
            val isClickable = isItemClickable(item, absoluteAdapterPosition)
            itemView.isVisible = isClickable
            // Height 0 alongside the hidden view keeps rejected entries from taking up space in
            // the list.
            itemView.layoutParams.height = if (itemView.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            itemView.setOnClickListener {
                // Checked again at tap time, using the position the row holds then rather than the
                // one seen at bind.
                if (isItemClickable(item, absoluteAdapterPosition)) {
                    val oldSelectedItem = selectedItem
                    selectedItem = absoluteAdapterPosition
                    if (oldSelectedItem != -1) notifyItemChanged(oldSelectedItem)
                    notifyItemChanged(selectedItem)
                    itemClick.invoke(selectedItem)
                }
            }
            with(binding) {
                titleTv.text = item
                // Invisible rather than gone keeps the tick's space, so titles line up whether or
                // not a row is ticked.
                tickIv.isInvisible = selectedItem != absoluteAdapterPosition
            }
        }
    }
}
