/*
 * Renders a basketball tournament standings list with two row kinds, a team row and a bottom
 * legend row. getItemViewType hands each item's position field on as the view type, and
 * onCreateViewHolder maps -1 to the legend layout and any other value to a team row, so the data
 * itself decides where the legend appears. Both holders forward clicks to the lambda given to the
 * constructor. Team rows take their rank from their adapter position, not from the data.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LayoutTableBottomBasketballBinding
import ru.syvevo.rbforecasts.databinding.TableBasketballItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl

/**
 * The item lambda is the click callback; either holder's onItemClick invokes it with the item that
 * holder was given.
 */
class TableAdapterBasketball(private val item: (UITournamentTableItem) -> Unit) :
    BaseAdapter<ViewBinding, UITournamentTableItem, BaseViewHolder<UITournamentTableItem, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UITournamentTableItem, ViewBinding> {
        // Only -1 is special here; every other value, including 0 and any ranking number, inflates
        // a team row.
        return if (viewType == -1) {
            val binding = LayoutTableBottomBasketballBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            BottomViewHolder(binding)
        } else {
            val binding = TableBasketballItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ItemViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's position field doubles as the view type, so an item meant to show the legend
        // must carry -1 in it.
        return getItem(position).position
    }

    /**
     * Signed difference as text, with a plus added only to positive results: 5 and 3 give +2, 3
     * and 5 give -2, equal values give 0.
     */
    fun getGoalsDifferent(first: Int, second: Int): String {
        val different = "${first - second}"
        if (first - second > 0) return "+$different"
        return different
    }

    private inner class ItemViewHolder(private val binding: TableBasketballItemBinding) :
        BaseViewHolder<UITournamentTableItem, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTableItem) {
            this@TableAdapterBasketball.item.invoke(item)
        }

        override fun bind(item: UITournamentTableItem, context: Context) {
            binding.teamLogo.loadImageFromUrl(item.teamLogo)
            // The rank comes from the row's place in the adapter, so the list has to arrive
            // already sorted; the third row shows 3.
            binding.rankingTv.text = "${absoluteAdapterPosition + 1}"
            binding.teamNameTv.text = item.id
            // Wins over games as a float, with no games showing zero; 10 games and 5 wins give
            // 0.5, shown as 0.500 in the default locale's number format.
            val onePercent = if (item.parameters.`2`.toFloat() == 0f) 0f
                else item.parameters.`3`.toFloat() / item.parameters.`2`.toFloat()
            binding.pointsTv.text = "%.3f".format(onePercent)
            binding.gamesCountTv.text = "${item.parameters.`2`}"
            binding.winsCountTv.text = "${item.parameters.`3`}"
            binding.lossesCountTv.text = "${item.parameters.`4`}"
            // Shows parameters 6 and 7 as a score pair with no difference worked out, so 98 and 85
            // show as 98:85.
            binding.goalsCountTv.text = "${item.parameters.`6`}:${item.parameters.`7`}"
            // Both branches set the tint because holders are reused; without the white branch, a
            // recycled row would keep an earlier event team's highlight.
            if (item.isEventTeam) {
                binding.tableRow.backgroundTintList =
                    context.getColorStateList(R.color.blue_100)
            } else {
                binding.tableRow.backgroundTintList =
                    context.getColorStateList(R.color.white)
            }
        }
    }

    private inner class BottomViewHolder(private val binding: LayoutTableBottomBasketballBinding) :
        BaseViewHolder<UITournamentTableItem, ViewBinding>(binding) {

        override fun onItemClick(item: UITournamentTableItem) {
            this@TableAdapterBasketball.item.invoke(item)
        }

        override fun bind(item: UITournamentTableItem, context: Context) {
            // Reads the legend text already in the inflated layout and colors only its first
            // character, so the text must not be empty. The item is not used. toString drops any
            // earlier span, so repeated binds do not stack spans.
            var message = binding.winsTv.text.toString()
            var messageText = SpannableString(message)
            messageText.setSpan(
                ForegroundColorSpan(context.getColor(R.color.green_500)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.winsTv.text = messageText

            // The losses legend follows the same steps, with its first character in red.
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
