/*
 * Renders hockey standings with the same view-type scheme as the basketball table: each item's
 * position field is its view type, -1 picks the bottom legend layout and any other value a team
 * row. Team rows show a logo or a one-letter placeholder, the team name, and the stats from
 * params.hockey(), which can be null. Points are shown as given, and the goals column is a signed
 * scored-minus-conceded difference. The legend holder only recolors the first characters of its
 * own layout texts, and both holders pass clicks to the constructor's lambda.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.event.table.hockey
import ru.syvevo.domain.model.event.table.UITournamentTablePosition
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LayoutTableBottomHockeyBinding
import ru.syvevo.rbforecasts.databinding.TableHockeyItemBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.show

class TableAdapterHockey(private val item: (UITournamentTablePosition) -> Unit) :
    BaseAdapter<ViewBinding, UITournamentTablePosition, BaseViewHolder<UITournamentTablePosition, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UITournamentTablePosition, ViewBinding> {
        // -1 is the only value that inflates the legend; every other position value gives a team
        // row.
        return if (viewType == -1) {
            val binding = LayoutTableBottomHockeyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            BottomViewHolder(binding)
        } else {
            val binding = TableHockeyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ItemViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position field of each item is used directly as its view type, so legend items must
        // carry -1.
        return getItem(position).position
    }

    /**
     * Plus is added only when the result is positive: 50 and 42 give +8, 40 and 42 give -2, equal
     * values give 0.
     */
    fun getGoalsDifferent(first: Int, second: Int): String {
        val different = "${first - second}"
        if (first - second > 0) return "+$different"
        return different
    }

    private inner class ItemViewHolder(private val binding: TableHockeyItemBinding) :
        BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableAdapterHockey.item.invoke(item)
        }

        override fun bind(item: UITournamentTablePosition, context: Context) {
            // Each bind makes exactly one of the logo image and the letter placeholder visible, so
            // a recycled row never shows both. An empty URL falls back to the first letter of
            // teamNameRu.
            if (item.teamLogo.isNotEmpty()) {
                binding.teamLogo.show(true)
                binding.teamLogoText.show(false)
                binding.teamLogo.loadImageFromUrl(item.teamLogo)
            } else {
                binding.teamLogo.show(false)
                binding.teamLogoText.show(true)
                binding.teamLogoText.text = item.teamNameRu.getFirstLetter()
            }
            // The rank comes from the adapter position, so the list must already be in table
            // order; the first row shows 1.
            binding.rankingTv.text = "${absoluteAdapterPosition + 1}"
            binding.teamNameTv.text = item.teamNameRu

            // When hockey() yields null, the stat fields are cleared in this bind.
            val params = item.params.hockey()
            // Clearing in the else branch matters because holders are reused; without it, a team
            // with no hockey params would show the numbers of the team previously bound to this
            // row.
            if (params != null) {
                binding.pointsTv.text = "${params.points}"
                binding.gamesCountTv.text = "${params.all}"
                binding.winsCountTv.text = "${params.win}"
                binding.lossesCountTv.text = "${params.lose}"
                // This column holds the difference, not the score pair: 50 scored and 42 conceded
                // show as +8.
                binding.goalsCountTv.text = getGoalsDifferent(
                    params.scored,
                    params.conceded)
            } else {
                binding.pointsTv.text = ""
                binding.gamesCountTv.text = ""
                binding.winsCountTv.text = ""
                binding.lossesCountTv.text = ""
                binding.goalsCountTv.text = ""
            }

            // Both branches set a tint so that a reused row drops an earlier event team's blue
            // highlight.
            if (item.isEventTeam) {
                binding.tableRow.backgroundTintList =
                    context.getColorStateList(R.color.blue_100)
            } else {
                binding.tableRow.backgroundTintList =
                    context.getColorStateList(R.color.white)
            }
        }
    }

    private inner class BottomViewHolder(private val binding: LayoutTableBottomHockeyBinding) :
        BaseViewHolder<UITournamentTablePosition, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTablePosition) {
            this@TableAdapterHockey.item.invoke(item)
        }

        override fun bind(item: UITournamentTablePosition, context: Context) {
            // Colors the first character of the layout's wins text green, so that text must not be
            // empty. toString discards earlier spans, so rebinding does not stack them.
            var message = binding.winsTv.text.toString()
            var messageText = SpannableString(message)
            messageText.setSpan(
                ForegroundColorSpan(context.getColor(R.color.green_500)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.winsTv.text = messageText

            // The losses text gets the same treatment, with its first character in red.
            message = binding.lossesTv.text.toString()
            messageText = SpannableString(message)
            messageText.setSpan(
                ForegroundColorSpan(context.getColor(R.color.red_500)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.lossesTv.text = messageText
        }
    }
}
