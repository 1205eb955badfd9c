/*
 * Recycler adapter that shows each filter item as a checkbox with its name and selected state, and
 * reports taps by item id to the onBonusClick callback supplied by the owner.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.DialogBonusesContentItemCheckBinding

class FilterTypesAdapter(
    private val onBonusClick: (Int) -> Unit
) : BaseAdapter<ViewBinding, UIFilterItem, BaseViewHolder<UIFilterItem, ViewBinding>>() {
    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIFilterItem, ViewBinding> = FilterViewHolder(
        DialogBonusesContentItemCheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class FilterViewHolder(
        private val binding: DialogBonusesContentItemCheckBinding
    ) : BaseViewHolder<UIFilterItem, ViewBinding>(binding) {
        override fun bind(item: UIFilterItem, context: Context) {
            binding.apply {
                checkbox.text = item.name
                checkbox.isChecked = item.isSelected
                // Only the id is sent; item.isSelected is not changed here, and the next bind sets
                // the check mark back to whatever the item holds.
                checkbox.setOnClickListener { onBonusClick.invoke(item.id) }
            }
        }
    }
}
