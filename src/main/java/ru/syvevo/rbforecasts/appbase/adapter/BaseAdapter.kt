/*
 * A ListAdapter base: each bind hands the item at that position to the holder's bindWithClick, and
 * items are diffed by equals unless a subclass passes its own callback.
 */
package ru.syvevo.rbforecasts.appbase.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * A list adapter for submitList; items are compared by equals.
 */
abstract class BaseAdapter<VB : ViewBinding, M : Any, VH : BaseViewHolder<M, VB>>(
    diffCallback: DiffUtil.ItemCallback<M> = EqualsDiffCallback()
) : ListAdapter<M, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindWithClick(getItem(position))
    }
}

internal open class EqualsDiffCallback<M : Any> : DiffUtil.ItemCallback<M>() {
    /**
     * Identity is equals too, so an edited item is removed and reinserted rather than changed in
     * place.
     */
    override fun areItemsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem
}
