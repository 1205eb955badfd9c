/*
 * Binds one row per football tournament-table position: logo or initial, zone marker, rank, team
 * name, stat columns, recent-match forms and a highlight for teams of the event.
 * onCreateViewHolder always inflates TableStandingFootballItemBinding, so every row goes through
 * ItemViewHolder.bind. getGoalsDifferent turns scored and conceded counts into signed
 * goal-difference text. BottomViewHolder colours the first letter of the wins, draws and losses
 * labels.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.table.UITournamentTablePosition
import ru.syvevo.domain.model.event.table.football
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LayoutTableBottomBinding
import ru.syvevo.rbforecasts.databinding.TableStandingFootballItemBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.setViewColor
import ru.syvevo.rbforecasts.extensions.show

/**
 * The item callback receives the tapped row's position model; both holders call it from
 * onItemClick.
 */
class TableFootballAdapter(
    private val item: (UITournamentTablePosition) -> Unit
) : BaseAdapter<ViewBinding, UITournamentTablePosition, BaseViewHolder<UITournamentTablePosition, ViewBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UITournamentTablePosition, ViewBinding> {
        val binding = TableStandingFootballItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Only a strictly positive difference gets a "+": 5 and 3 give "+2", 3 and 5 give "-2", and
     * equal counts give "0".
     */
    fun getGoalsDifferent(first: Int, second: Int): String {
        return when {
            first - second > 0 -> "+${first - second}"
            else -> "${first - second}"
        }
    }

    private inner class ItemViewHolder(
        private val binding: TableStandingFootballItemBinding
    ) : BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableFootballAdapter.item.invoke(item)
        }

        override fun bind(item: UITournamentTablePosition, context: Context) {
            with(binding) {
                // An empty logo URL falls back to the first letter of teamNameRu; both views'
                // visibility is set in each branch because RecyclerView reuses holders.
                item.teamLogo.takeIf { it.isNotEmpty() }?.let { url ->
                    teamLogo.show(true)
                    teamLogoText.show(false)
                    teamLogo.loadImageFromUrl(url)
                } ?: run {
                    teamLogo.show(false)
                    teamLogoText.show(true)
                    teamLogoText.text = item.teamNameRu.getFirstLetter()
                }

               // takeIf lets only an empty colour through, so an empty zone colour hides the
               // marker and tints it transparent, while any other value is shown through
               // setViewColor.
               item.zone.color.takeIf { it.isEmpty() }?.let {
                   zoneView.show(false)
                   zoneView.setViewColor(R.color.transparent)
               } ?: run {
                   zoneView.show(true)
                   zoneView.setViewColor(item.zone.color)
               }

                // Rank comes from the row's adapter position, not from the item: position 0 shows
                // "1", so the submitted list must already be in standing order.
                rankingTv.text = "${absoluteAdapterPosition.inc()}"
                teamNameTv.text = item.teamNameRu

                // Points, games, results, goal difference and form are written when football()
                // returns non-null params, and cleared otherwise.
                item.params.football()?.let { params ->
                    pointsTv.text = "${params.points}"
                    gamesCountTv.text = "${params.all}"
                    winsCountTv.text = "${params.win}"
                    drawsCountTv.text = "${params.draw}"
                    lossesCountTv.text = "${params.lose}"
                    // Example: scored 12 and conceded 15 show "-3".
                    goalsPTv.text = getGoalsDifferent(params.scored, params.conceded)

                    item.matches.getOrNull(0)?.let {

                    }

                    // One form per entry in item.matches, in list order.
                    formMatchesView.setForms(item.matches.map { it.form })
                } ?: run {
                    // Clearing every field keeps a reused row without football params from showing
                    // the previous team's numbers and forms.
                    pointsTv.text = ""
                    gamesCountTv.text = ""
                    winsCountTv.text = ""
                    drawsCountTv.text = ""
                    lossesCountTv.text = ""
                    goalsPTv.text = ""
                    formMatchesView.clearForms()
                }

                // The tint is set in both branches, so a recycled row does not keep another team's
                // highlight.
                if (item.isEventTeam) {
                    tableRow.backgroundTintList =
                        context.getColorStateList(R.color.blue_100)
                } else tableRow.backgroundTintList =
                    context.getColorStateList(R.color.white)

            }
        }
    }

    private inner class BottomViewHolder(
        private val binding: LayoutTableBottomBinding
    ) : BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableFootballAdapter.item.invoke(item)
        }

        /**
         * Each label is re-read as plain text and only its first character coloured; the span
         * range 0..1 needs a non-empty label, since setSpan throws on an out-of-range index.
         */
        override fun bind(item: UITournamentTablePosition, context: Context) {
            with(binding){
                // Colour only the first character of each label
                winsTv.text = SpannableString(winsTv.text.toString()).apply {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.green_500)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                drawsTv.text = SpannableString(drawsTv.text.toString()).apply {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.yellow_500)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                lossesTv.text = SpannableString(lossesTv.text.toString()).apply {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.red_500)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
