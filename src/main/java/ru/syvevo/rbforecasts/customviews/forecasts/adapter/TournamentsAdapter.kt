/*
 * Binds Tournament items to rows inflated from TournamentItemLayoutBinding and forwards a tapped
 * row's Tournament.id to the constructor callback. bind is empty, so rows show only what the
 * layout itself defines.
 */
package ru.syvevo.rbforecasts.customviews.forecasts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.customviews.forecasts.model.Tournament
import ru.syvevo.rbforecasts.databinding.TournamentItemLayoutBinding

class TournamentsAdapter(
    private val item: (eventId: Int) -> Unit
) : BaseAdapter<ViewBinding, Tournament, BaseViewHolder<Tournament, ViewBinding>>() {

    /**
     * Uses one layout for every row; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Tournament, ViewBinding> =
        ItemViewHolder(
            TournamentItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    private inner class ItemViewHolder(private val binding: TournamentItemLayoutBinding) :
        BaseViewHolder<Tournament, ViewBinding>(binding) {

        override fun onItemClick(item: Tournament) {
            // Passes Tournament.id to the callback, whose parameter is named eventId.
            this@TournamentsAdapter.item(item.id)
        }

        // Sets nothing on the binding, so a recycled row keeps whatever the layout defines.
        override fun bind(item: Tournament, context: Context) {
        }
    }
}
