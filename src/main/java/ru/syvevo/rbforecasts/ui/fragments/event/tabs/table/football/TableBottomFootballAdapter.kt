/*
 * Renders the football table's legend row by inflating LayoutTableBottomFootballBinding for each
 * item and colouring part of its wins, draws and losses labels. Binding reads only string and
 * colour resources, never the item's id, so every row bound here looks the same.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LayoutTableBottomFootballBinding
import ru.syvevo.rbforecasts.extensions.setColoredPart

class TableBottomFootballAdapter : BaseAdapter<ViewBinding, BottomFootballModel, BaseViewHolder<BottomFootballModel, ViewBinding>>(){

    /**
     * Nothing in this adapter reads or calls itemClick; it defaults to a no-op.
     */
    var itemClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BottomFootballModel, ViewBinding> {
        val binding = LayoutTableBottomFootballBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: LayoutTableBottomFootballBinding
    ) : BaseViewHolder<BottomFootballModel, ViewBinding>(binding){

        /**
         * Each label gets its coloured part from its own string resource, passed to setColoredPart
         * together with the matching colour resource.
         */
        override fun bind(item: BottomFootballModel, context: Context) {
            binding.totalWins.setColoredPart(context.getString(R.string.total_wins_table_bottom_part_colored), R.color.wins_table_color)
            binding.totalDraws.setColoredPart(context.getString(R.string.total_draws_table_bottom_part_colored), R.color.draws_table_color)
            binding.totalLosses.setColoredPart(context.getString(R.string.total_losses_table_bottom_part_colored), R.color.losses_table_color)
        }
    }
}
