/*
 * Feeds UIParticipantModel rows to LineupSingleAmpItemViewHolder, created from an inflated
 * LineupSinglePlayerAmpItemBinding and bound to the item at its position, with list changes diffed
 * by DIFF.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.rbforecasts.databinding.LineupSinglePlayerAmpItemBinding
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.viewholders.LineupSingleAmpItemViewHolder

/**
 * One side's players of a football lineup (starting or reserve), one row per participant.
 */
class LineupStartedSinglePlayerAmpAdapter : ListAdapter<UIParticipantModel, LineupSingleAmpItemViewHolder>(DIFF) {

    /**
     * The row is inflated with parent for layout params but left unattached, because RecyclerView
     * adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupSingleAmpItemViewHolder =
        LineupSingleAmpItemViewHolder(LineupSinglePlayerAmpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LineupSingleAmpItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UIParticipantModel>() {
            // Participants are matched by id and rebound when any other field differs, so an edit
            // updates the existing row instead of replacing it.
            override fun areItemsTheSame(oldItem: UIParticipantModel, newItem: UIParticipantModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UIParticipantModel, newItem: UIParticipantModel) = oldItem == newItem
        }
    }
}
