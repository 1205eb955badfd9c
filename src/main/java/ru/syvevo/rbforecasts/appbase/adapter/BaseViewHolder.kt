package ru.syvevo.rbforecasts.appbase.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A holder over one item layout's binding. The base adapters call bind for each item and
 * onItemClick when the item's view is tapped.
 */
abstract class BaseViewHolder<M, VB : ViewBinding>(binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: M, context: Context)

    /**
     * A bind with payloads from a partial change; without its own handling it binds the whole item.
     */
    open fun bind(item: M, context: Context, payloads: List<Any>) = bind(item, context)

    open fun onItemClick(item: M) {}
}

/**
 * The click is set before bind, so a listener that bind sets on the root view takes its place.
 */
internal fun <M> BaseViewHolder<M, *>.bindWithClick(item: M, payloads: List<Any>? = null) {
    itemView.setOnClickListener { onItemClick(item) }
    if (payloads == null) bind(item, itemView.context) else bind(item, itemView.context, payloads)
}
