/*
 * Lists goal rows in three layouts, chosen by which side of the item is active. All three view
 * holders pass their views to the shared bindGoalItem, so text, logos and click handling are the
 * same. Tapping the home area calls createBet with (true, false), and tapping the away area calls
 * it with (false, true). The remove button calls deleteItem. Items reach the adapter through
 * BaseAdapter, and the adapter reads them with getItem.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.WhoScoreItemAwayBinding
import ru.syvevo.rbforecasts.databinding.WhoScoreItemBinding
import ru.syvevo.rbforecasts.databinding.WhoScoreItemHomeBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

class WhoScoreListAdapter(
    private val createBet: (item: WhoScoreItem, team: Boolean, opponent: Boolean) -> Unit,
    private val deleteItem: (item: WhoScoreItem) -> Unit
) : BaseAdapter<ViewBinding, WhoScoreItem, BaseViewHolder<WhoScoreItem, ViewBinding>>() {

    companion object{
        /**
         * These view-type ids must match between getItemViewType and onCreateViewHolder.
         */
        private const val ACTIVE_HOME = 0
        private const val ACTIVE_AWAY = 1
        private const val NOT_ACTIVE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<WhoScoreItem, ViewBinding> = when (viewType) {
        ACTIVE_HOME -> ActiveHomeItemViewHolder(
            WhoScoreItemHomeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
        ACTIVE_AWAY -> ActiveAwayItemViewHolder(
            WhoScoreItemAwayBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> ItemViewHolder(
            WhoScoreItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Home is checked first, so an item with both flags true uses the home layout. An item with
     * neither flag uses NOT_ACTIVE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.isActiveHome -> ACTIVE_HOME
            item.isActiveAway -> ACTIVE_AWAY
            else -> NOT_ACTIVE
        }
    }

    /**
     * The three holders differ only in binding type. Each layout must provide views with the same
     * names for bindGoalItem to work.
     */
    private inner class ActiveHomeItemViewHolder(
        private val binding: WhoScoreItemHomeBinding
    ) : BaseViewHolder<WhoScoreItem, ViewBinding>(binding) {
        override fun bind(item: WhoScoreItem, context: Context) {
            with(binding) {
                bindGoalItem(
                    item,
                    context,
                    indexGoal,
                    logoHome,
                    logoAway,
                    homeContainerItem,
                    awayContainerItem,
                    removeBtn
                )
            }
        }
    }

    private inner class ActiveAwayItemViewHolder(
        private val binding: WhoScoreItemAwayBinding
    ) : BaseViewHolder<WhoScoreItem, ViewBinding>(binding) {
        override fun bind(item: WhoScoreItem, context: Context) {
            with(binding) {
                bindGoalItem(
                    item,
                    context,
                    indexGoal,
                    logoHome,
                    logoAway,
                    homeContainerItem,
                    awayContainerItem,
                    removeBtn
                )
            }
        }
    }

    private inner class ItemViewHolder(
        private val binding: WhoScoreItemBinding
    ) : BaseViewHolder<WhoScoreItem, ViewBinding>(binding) {
        override fun bind(item: WhoScoreItem, context: Context) {
            with(binding) {
                bindGoalItem(
                    item,
                    context,
                    indexGoal,
                    logoHome,
                    logoAway,
                    homeContainerItem,
                    awayContainerItem,
                    removeBtn
                )
            }
        }
    }


    /**
     * Takes plain views instead of a binding, so one body serves all three layouts.
     */
    private fun bindGoalItem(
        item: WhoScoreItem,
        context: Context,
        indexGoal: TextView,
        logoHome: ImageView,
        logoAway: ImageView,
        homeContainerItem: View,
        awayContainerItem: View,
        removeBtn: View
    ) {
        // The goal number is passed to the format string as text, so goalNumber 3 fills the
        // placeholder with "3".
        indexGoal.text = context.getString(R.string.index_goal_n, item.goalNumber.toString())
        // An empty URL shows the placeholder drawable, and any other URL goes to loadImageOrSvg.
        // The same rule applies to the away logo below.
        if (item.urlHomeLogo.isEmpty()) logoHome.setImageResource(R.drawable.ic_football_matches_placholder)
        else logoHome.loadImageOrSvg(item.urlHomeLogo)
        if (item.urlAwayLogo.isEmpty()) logoAway.setImageResource(R.drawable.ic_football_matches_placholder)
        else logoAway.loadImageOrSvg(item.urlAwayLogo)

        // Listeners are set again on every bind, so a recycled view always acts on the item it
        // currently shows.
        homeContainerItem.setOnClickListener { createBet(item, true, false) }
        awayContainerItem.setOnClickListener { createBet(item, false, true) }
        removeBtn.setOnClickListener { deleteItem(item) }
    }
}
