/*
 * Shows a list of UIMatchReview items as rows inflated from the PlayerInfo layout and filled in by
 * PlayerHockeyViewHolder. Each list passed to submitList is diffed against the current list on a
 * background thread using COMPARATOR_PLAYERS, and only the changed rows are rebound.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.rbforecasts.databinding.PlayerInfoBinding
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.viewholders.PlayerHockeyViewHolder

class MatchHockeyReviewAdapter :
    ListAdapter<UIMatchReview, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(COMPARATOR_PLAYERS).build()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false leaves the row detached, because the RecyclerView adds the row to itself.
        val binding = PlayerInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayerHockeyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast always holds because onCreateViewHolder never creates any other holder type,
        // whatever viewType is.
        val item = getItem(position)
        (holder as PlayerHockeyViewHolder).bind(item)
    }

    companion object {
        val COMPARATOR_PLAYERS = object :
            DiffUtil.ItemCallback<UIMatchReview>() {

            // Identity here is full equality, so an item with any changed field counts as removed
            // and re-inserted rather than updated in place.
            override fun areItemsTheSame(
                oldItem: UIMatchReview,
                newItem: UIMatchReview
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: UIMatchReview,
                newItem: UIMatchReview
            ): Boolean = oldItem == newItem
        }
    }
}
