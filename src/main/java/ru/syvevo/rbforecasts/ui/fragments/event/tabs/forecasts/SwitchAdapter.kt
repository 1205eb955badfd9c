/*
 * Shows a switch row and reports each user toggle through switchClick with the new checked value.
 * The checked state shown comes from the adapter's own isChecked field, which only setChecked
 * changes. setChecked then rebinds position 0.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SwitchItemBinding

class SwitchAdapter(
    private val switchClick: (isChecked: Boolean) -> Unit
) : BaseAdapter<ViewBinding, SwitchModel, BaseViewHolder<SwitchModel, ViewBinding>>() {

    /**
     * Read by every bind in place of the item's isChecked, so this field alone sets what the
     * switch shows.
     */
    private var isChecked = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SwitchModel, ViewBinding> {
        val layout = SwitchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(layout)
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        // Only position 0 is refreshed, so a switch at any other position keeps its old state
        // until it is rebound.
        notifyItemChanged(0)
    }

    private inner class ItemViewHolder(
        private val binding: SwitchItemBinding
    ) : BaseViewHolder<SwitchModel, ViewBinding>(binding) {

        override fun bind(item: SwitchModel, context: Context) {
            binding.switchExpert.isChecked = isChecked
            // The toggle is only forwarded. This adapter's isChecked stays as it was unless the
            // callback leads to setChecked.
            binding.switchExpert.setOnCheckedChangeListener { _, isChecked ->
                switchClick.invoke(isChecked)
            }
        }
    }
}
