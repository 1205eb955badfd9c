/*
 * Shows a numbered list of UIBasicCondition items in a RecyclerView. Each row is built from
 * BasicConditionItemBinding in onCreateViewHolder. ItemViewHolder then fills in the condition text
 * and a 1-based index taken from the row's adapter position.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.UIBasicCondition
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BasicConditionItemBinding

class BasicConditionListAdapter() : BaseAdapter<ViewBinding,
        UIBasicCondition,
        BaseViewHolder<UIBasicCondition, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBasicCondition, ViewBinding> {
        // The view is inflated with attachToRoot set to false, so the RecyclerView attaches it
        // itself.
        val binding = BasicConditionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Every view type gets the same holder, so the viewType argument is ignored.
        return ItemViewHolder(binding)
    }

    private class ItemViewHolder
        (private val binding: BasicConditionItemBinding)
        : BaseViewHolder<UIBasicCondition, ViewBinding>(binding) {

        override fun bind(item: UIBasicCondition, context: Context) {
            with(binding) {
                condition.text = item.condition
                // Position 0 shows "1" and position 4 shows "5". NO_POSITION (-1) falls back to 1.
                val indexText = bindingAdapterPosition.takeIf { it != -1 }?.inc() ?: 1
                number.text = indexText.toString()
            }
        }

    }
}
