/*
 * Shows tournament standings rows with a legend row for items whose position is -1. Rows with any
 * other position show a logo or initial, a rank, stats read through params.football(), and a blue
 * tint when isEventTeam is true. Clicks in either holder go to the item callback through
 * onItemClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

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
import ru.syvevo.rbforecasts.databinding.TableStandingItemBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.show

class TableAdapter(
    private val item: (UITournamentTablePosition) -> Unit
) :
    BaseAdapter<ViewBinding, UITournamentTablePosition, BaseViewHolder<UITournamentTablePosition, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UITournamentTablePosition, ViewBinding> {
        return when (viewType) {
            -1 -> {
                BottomViewHolder(
                    LayoutTableBottomBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ItemViewHolder(
                    TableStandingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position field doubles as the view type. -1 selects BottomViewHolder, and any other
        // value is its own type that creates an ItemViewHolder.
        return getItem(position).position
    }

    private inner class ItemViewHolder(private val binding: TableStandingItemBinding) :
        BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {

        override fun bind(item: UITournamentTablePosition, context: Context) {
            with(binding) {
                // With an empty teamLogo URL, the first letter of teamNameRu is shown in place of
                // the image; both views are toggled so recycled rows stay consistent.
                if (item.teamLogo.isNotEmpty()) {
                    teamLogo.show(true)
                    teamLogoText.show(false)
                    teamLogo.loadImageFromUrl(item.teamLogo)
                } else {
                    teamLogo.show(false)
                    teamLogoText.show(true)
                    teamLogoText.text = item.teamNameRu.getFirstLetter()
                }
                // The rank comes from the row's place in the adapter, not from item.position. For
                // example, the third row shows "3".
                rankingTv.text = (absoluteAdapterPosition + 1).toString()
                teamNameTv.text = item.teamNameRu
                val standing = item.params.football()

                // When football() returns null, the stat views are cleared.
                standing?.let {
                    pointsTv.text = it.points.toString()
                    gamesCountTv.text = it.all.toString()
                    winsCountTv.text = it.win.toString()
                    drawsCountTv.text = it.draw.toString()
                    lossesCountTv.text = it.lose.toString()
                    // Scored 10 and conceded 4 gives "+6".
                    goalsPTv.text = getGoalsDifferent(it.scored, it.conceded)
                } ?: run {
                    pointsTv.text = ""
                    gamesCountTv.text = ""
                    winsCountTv.text = ""
                    drawsCountTv.text = ""
                    lossesCountTv.text = ""
                    goalsPTv.text = ""
                }

                // Both branches set the tint, because a recycled row may carry the blue tint from
                // an earlier event team.
                if (item.isEventTeam)
                    tableRow.backgroundTintList = context.getColorStateList(R.color.blue_100)
                else
                    tableRow.backgroundTintList = context.getColorStateList(R.color.white)
            }
        }

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableAdapter.item(item)
        }
    }

    private inner class BottomViewHolder(private val binding: LayoutTableBottomBinding) :
        BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {
        override fun bind(item: UITournamentTablePosition, context: Context) {
            // Colors only the first character of each legend text from the layout. Each text must
            // be non-empty, since a span ending at 1 is out of range otherwise. Rebinding reads
            // the text through toString, so old spans are dropped rather than stacked.
            with(binding) {
                var t: Spannable = SpannableString(winsTv.text.toString())
                t.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.green_500)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                winsTv.text = t

                t = SpannableString(drawsTv.text.toString())
                t.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.yellow_500)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                drawsTv.text = t

                t = SpannableString(lossesTv.text.toString())
                t.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.red_500)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                lossesTv.text = t
            }
        }

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableAdapter.item(item)
        }
    }

    /**
     * Subtracts conceded from scored and adds a plus sign only to positive results: 3 and 5 give
     * "-2", and 4 and 4 give "0".
     */
    fun getGoalsDifferent(first: Int, second: Int): String {
        val diff = first - second
        if (diff > 0) return "+${diff}"
        return diff.toString()
    }
}
