/*
 * Shows filter items as a list of checkboxes. Each holder displays the item's name and selection
 * state. A click flips isSelected on the UIFilterItem itself, so the selection lives in the shared
 * item objects and not in the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.DialogBonusesContentItemCheckBinding

class FilterAdapter : BaseAdapter<ViewBinding, UIFilterItem, BaseViewHolder<UIFilterItem, ViewBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIFilterItem, ViewBinding> {
        val binding =
            DialogBonusesContentItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every viewType gets the same checkbox layout.
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(
        private val binding: DialogBonusesContentItemCheckBinding
    ): BaseViewHolder<UIFilterItem, ViewBinding>(binding) {

        override fun bind(item: UIFilterItem, context: Context) {
            binding.checkbox.text = item.name
            binding.checkbox.isChecked = item.isSelected

            // The listener is replaced on each bind, so a recycled holder toggles only the item it
            // currently shows. Because the item is changed directly, a later rebind shows the
            // updated state.
            binding.checkbox.setOnClickListener {
                item.isSelected = !item.isSelected
                binding.checkbox.isChecked = item.isSelected
            }
        }
    }
}
