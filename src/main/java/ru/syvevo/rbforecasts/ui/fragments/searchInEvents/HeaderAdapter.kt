/*
 * Renders HeaderModel items as title rows using the upcoming-events item layout. Only each item's
 * title is shown, and the id stays with the model.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.UpcomingEventsItemBinding

class HeaderAdapter : BaseAdapter<ViewBinding, HeaderModel, BaseViewHolder<HeaderModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<HeaderModel, ViewBinding> {
        val binding = UpcomingEventsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The holder is not inner because it needs no state from the adapter.
     */
    private class ItemViewHolder(private val binding: UpcomingEventsItemBinding) :
        BaseViewHolder<HeaderModel, ViewBinding>(binding) {
        override fun bind(item: HeaderModel, context: Context) {
            // The title is set as plain text, with no formatting or fallback for an empty string.
            binding.title.setText(item.title)
        }
    }

}
