/*
 * Supplies rows built from a footer layout whose container forwards taps to itemClick. Item data
 * is never read, so every DiffUtilModel<Int> in the list yields an identical row. The listener
 * reads itemClick only when tapped, so a callback assigned after binding still takes effect.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SearchEventsBottomLayoutBinding

class BottomAdapter : BaseAdapter<ViewBinding, DiffUtilModel<Int>, BaseViewHolder<DiffUtilModel<Int>, ViewBinding>>() {

    /**
     * It defaults to a no-op, so taps do nothing until the host assigns a callback.
     */
    var itemClick: () -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<DiffUtilModel<Int>, ViewBinding> {
        val binding = SearchEventsBottomLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * It is inner so the click listener can reach the adapter's itemClick.
     */
    private inner class ItemViewHolder(private val binding: SearchEventsBottomLayoutBinding) :
        BaseViewHolder<DiffUtilModel<Int>, ViewBinding>(binding) {
        override fun bind(item: DiffUtilModel<Int>, context: Context) {
            with(binding) {
                // The item is ignored, and binding only re-attaches this listener.
                toChatContainer.setOnClickListener {
                    itemClick.invoke()
                }
            }
        }
    }

}
