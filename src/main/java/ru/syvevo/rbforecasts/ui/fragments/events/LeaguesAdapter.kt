/*
 * Shows a single league header that toggles between expanded and collapsed when tapped, and
 * reports each state to the owner through onExpand. submitList replaces the list with that one
 * league, stores the starting state and the list-change callback, and fires onExpand straight
 * away. After that, each tap flips the adapter-wide isExpand flag, fires onExpand, animates the
 * arrow and rebinds the row. A collapse passes an empty list, so the owner gets the league's
 * matches only while the header is expanded.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LeagueItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.collapseRotate
import ru.syvevo.rbforecasts.extensions.expandRotate

internal class LeaguesAdapter(
    private val onExpand: (Boolean, List<UIMatch>) -> Unit
) :
    BaseAdapter<ViewBinding, UILeague, BaseViewHolder<UILeague, ViewBinding>>() {

    /**
     * Runs after each list change is committed, through onCurrentListChanged; every submitList
     * call replaces it.
     */
    private var mOnCurrentListChanged: (() -> Unit)? = {}
    /**
     * Read by bind and flipped by the click handler; the adapter holds one league, so one flag
     * covers the whole state.
     */
    var isExpand = true

    fun submitList(isExpand: Boolean, league: UILeague, onCurrentListChanged: () -> Unit) {
        this.isExpand = isExpand
        this.mOnCurrentListChanged = onCurrentListChanged
        super.submitList(listOf(league))
        // onExpand fires on every submit, even when the league and state are unchanged, so the
        // owner's match list is always reset to match isExpand.
        expand(isExpand, league.matches)
    }

    private fun setCurrentListChanged() {
        mOnCurrentListChanged?.invoke()
    }

    override fun onCurrentListChanged(
        previousList: MutableList<UILeague>,
        currentList: MutableList<UILeague>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        setCurrentListChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<UILeague, ViewBinding> {
        return ItemViewHolder(LeagueItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Maps the flag onto the owner callback: true with the league's matches, or false with an
     * empty list.
     */
    private fun expand(isExpand: Boolean, matches: List<UIMatch>) {
        if (isExpand) {
            this.onExpand.invoke(true, matches)
        } else {
            this.onExpand.invoke(false, emptyList())
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    private inner class ItemViewHolder(
        private val binding: LeagueItemLayoutBinding
    ) : BaseViewHolder<UILeague, ViewBinding>(binding) {

        /**
         * Arrow angles: 0 degrees while expanded, 180 degrees while collapsed. Both bind and the
         * rotation animations in the click handler use them.
         */
        private var expand = 0f
        private val collapse = 180f

        /**
         * The count text appears only when collapsed and the league has matches. For example, 12
         * matches shows "12" collapsed and nothing when expanded. Arrow angle and header
         * background also follow isExpand.
         */
        override fun bind(
            item: UILeague,
            context: Context
        ) {
            // Set logo
            if (item.logo?.isEmpty() == true) {
                binding.logo.setImageResource(R.drawable.ic_league_placeholder)
            } else {
                Coil.imageLoader(binding.logo.context).enqueue(
                    ImageRequest.Builder(binding.logo.context).data(item.logo).target(binding.logo).build()
                )
            }

            // Set title
            binding.title.setText(item.leagueNameRu)

            // Set subtitle
            binding.subtitle.setText(item.leagueCountryRu)
            // Appends the ground type to the country only when it is non-empty, joined by a comma
            // and a space.
            if (item.groundTypeNameRu.isNotEmpty()) {
                binding.subtitle.append(", ${item.groundTypeNameRu}")
            }

            // Set count
            binding.count.setText(
                if (item.matches.isNotEmpty() && !isExpand) item.matches.size.toString() else ""
            )

            // Set arrow and bg
            if (isExpand) {
                binding.arrow.rotation = expand
                binding.header.setBackgroundResource(R.drawable.bg_league_header)
            } else {
                binding.arrow.rotation = collapse
                binding.header.setBackgroundResource(R.drawable.bg_league_header_collapse)
            }
        }

        /**
         * The flag is flipped first, so expand and the animation choice both see the new state.
         */
        override fun onItemClick(item: UILeague) {
            isExpand = !isExpand
            expand(isExpand, item.matches)
            if (isExpand) {
                binding.arrow.expandRotate(expand = expand)
            } else {
                binding.arrow.collapseRotate(collapse = collapse)
            }
            // The rebind refreshes the count and header background. Its static arrow angle equals
            // the end of the animation that was just started.
            notifyItemChanged(bindingAdapterPosition)
        }

    }

}
