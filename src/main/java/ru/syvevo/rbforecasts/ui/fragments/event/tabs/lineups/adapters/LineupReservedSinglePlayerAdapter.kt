/*
 * Feeds UILineupsPlayers rows to LineupSingleItemViewHolder, created from an inflated
 * LineupSinglePlayerItemBinding and bound to the item at its position, with list changes diffed by
 * DIFF.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.rbforecasts.databinding.LineupSinglePlayerItemBinding
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.viewholders.LineupSingleItemViewHolder

/**
 * The reserve players of a hockey lineup: each row holds the home and the away player of that slot.
 */
class LineupReservedSinglePlayerAdapter : ListAdapter<UILineupsPlayers, LineupSingleItemViewHolder>(DIFF) {

    /**
     * attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupSingleItemViewHolder =
        LineupSingleItemViewHolder(LineupSinglePlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LineupSingleItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UILineupsPlayers>() {
            // A row with the same id but, say, a different name counts as changed and is rebound
            // in place; a new id is an insert.
            override fun areItemsTheSame(oldItem: UILineupsPlayers, newItem: UILineupsPlayers) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UILineupsPlayers, newItem: UILineupsPlayers) = oldItem == newItem
        }
    }
}
