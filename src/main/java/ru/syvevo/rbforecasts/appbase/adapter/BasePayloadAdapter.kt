package ru.syvevo.rbforecasts.appbase.adapter

import androidx.viewbinding.ViewBinding

/**
 * A BaseAdapter whose changed items reach the holder as a payload: the new item itself, passed to
 * bind(item, context, payloads).
 */
abstract class BasePayloadAdapter<VB : ViewBinding, M : Any, VH : BaseViewHolder<M, VB>> :
    BaseAdapter<VB, M, VH>(PayloadDiffCallback()) {

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        holder.bindWithClick(getItem(position), payloads)
    }
}

private class PayloadDiffCallback<M : Any> : EqualsDiffCallback<M>() {
    override fun getChangePayload(oldItem: M, newItem: M): Any = newItem
}
