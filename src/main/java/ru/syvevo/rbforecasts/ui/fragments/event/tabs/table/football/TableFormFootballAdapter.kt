/*
 * Binds a compact football standings row with logo or initial, zone marker, rank, team name and
 * recent-match forms, without the points and results columns. Every row is inflated from
 * TableStandingFormFootballItemBinding and bound by ItemViewHolder, and taps are forwarded to the
 * constructor callback.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.table.UITournamentTablePosition
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.TableStandingFormFootballItemBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.setViewColor
import ru.syvevo.rbforecasts.extensions.show

class TableFormFootballAdapter(
    private val item: (UITournamentTablePosition) -> Unit
) : BaseAdapter<ViewBinding, UITournamentTablePosition, BaseViewHolder<UITournamentTablePosition, ViewBinding>>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UITournamentTablePosition, ViewBinding> {
        val binding = TableStandingFormFootballItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: TableStandingFormFootballItemBinding
    ) : BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding){

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableFormFootballAdapter.item.invoke(item)
        }

        override fun bind(item: UITournamentTablePosition, context: Context) {
            with(binding) {
                // An empty logo URL shows the first letter of teamNameRu instead; both
                // visibilities are set each time because holders are reused.
                item.teamLogo.takeIf { it.isNotEmpty() }?.let { url ->
                    teamLogo.show(true)
                    teamLogoText.show(false)
                    teamLogo.loadImageFromUrl(url)
                } ?: run {
                    teamLogo.show(false)
                    teamLogoText.show(true)
                    teamLogoText.text = item.teamNameRu.getFirstLetter()
                }

                // Only an empty colour string hides the marker and tints it transparent; any other
                // value shows it in that colour.
                item.zone.color.takeIf { it.isEmpty() }?.let {
                    zoneView.show(false)
                    zoneView.setViewColor(R.color.transparent)
                } ?: run {
                    zoneView.show(true)
                    zoneView.setViewColor(item.zone.color)
                }

                // Rank is the adapter position plus one, e.g. position 2 shows "3", so the order
                // of the submitted list defines the ranking.
                rankingTv.text = "${absoluteAdapterPosition.inc()}"
                teamNameTv.text = item.teamNameRu

                // Unlike the full table, forms are set whether or not the item has football
                // params.
                formMatchesView.setForms(item.matches.map { it.form })

                // Both branches set the tint so a recycled row never keeps another team's
                // highlight.
                if (item.isEventTeam) {
                    tableRow.backgroundTintList =
                        context.getColorStateList(R.color.blue_100)
                } else tableRow.backgroundTintList =
                    context.getColorStateList(R.color.white)
            }
        }
    }
}
