package ru.syvevo.rbforecasts.appbase.adapter

import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.DiffUtilModel

/**
 * A BaseAdapter whose items are matched by id, so a changed item reaches the holder as a payload:
 * the new item itself, passed to bind(item, context, payloads).
 */
abstract class BasePayloadAdapter<VB : ViewBinding, M : DiffUtilModel<*>, VH : BaseViewHolder<M, VB>> :
    BaseAdapter<VB, M, VH>(PayloadDiffCallback()) {

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        holder.bindWithClick(getItem(position), payloads)
    }
}

private class PayloadDiffCallback<M : DiffUtilModel<*>> : EqualsDiffCallback<M>() {
    override fun areItemsTheSame(oldItem: M, newItem: M): Boolean = oldItem.id == newItem.id

    override fun getChangePayload(oldItem: M, newItem: M): Any = newItem
}
