/*
 * Shows UIBroadcast values in a RecyclerView, creating a BroadcastItemViewHolder per row and
 * binding each by position, while ListAdapter diffs list updates with DIFF.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.syvevo.domain.model.broadcasts.UIBroadcast
import ru.syvevo.rbforecasts.databinding.BroadcastItemBinding
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.viewholders.BroadcastItemViewHolder

/**
 * The broadcast (timeline) rows of a match; each row is drawn by BroadcastItemViewHolder.
 */
class BroadcastsAdapter : ListAdapter<UIBroadcast, BroadcastItemViewHolder>(DIFF) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is passed only
     * for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastItemViewHolder =
        BroadcastItemViewHolder(BroadcastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BroadcastItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UIBroadcast>() {
            // Identity is full equality, so an edited broadcast shows as one row removed and
            // another inserted. areContentsTheSame is only reached for equal items.
            override fun areItemsTheSame(oldItem: UIBroadcast, newItem: UIBroadcast) = oldItem == newItem
            override fun areContentsTheSame(oldItem: UIBroadcast, newItem: UIBroadcast) = oldItem == newItem
        }
    }
}
