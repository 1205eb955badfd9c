/*
 * Displays the events of one bet as RecyclerView rows and picks one of three row holders from the
 * list size and the item position. getItemViewType returns 0 when the list has one item, 2 for the
 * last item of a longer list and 1 otherwise. onCreateViewHolder turns those codes into holders
 * that all inflate the same layout, so each holder sets the visibility of every block it depends
 * on. The single and last rows show bookLogo with oddsTotal and call finalBetClick when that block
 * is tapped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.bet.UIBetEventModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastEventItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.toDate
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecast.BetStatus

class BetsEventsAdapter(
    val bookLogo: String,
    val oddsTotal: Double,
    val type: Int // 0 hides the bet status icon
) : BaseAdapter<ViewBinding, UIBetEventModel, BaseViewHolder<UIBetEventModel, ViewBinding>>() {

    /**
     * Starts as a no-op and is read at tap time, so the owner can set it after binding. Only
     * SingleEventView and LastItemEventView attach it to a click listener.
     */
    var finalBetClick: () -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBetEventModel, ViewBinding> {
        // The codes here match those returned by getItemViewType. Any other code falls back to the
        // plain middle-row holder.
        return when (viewType) {
            0 -> {
                val view = ForecastEventItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SingleEventView(view)
            }

            1 -> {
                val view = ForecastEventItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimpleEventView(view)
            }

            2 -> {
                val view = ForecastEventItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LastItemEventView(view)
            }

            else -> {
                val view = ForecastEventItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimpleEventView(view)
            }
        }

    }

    /**
     * Worked example: with 3 items, positions 0 and 1 give 1 and position 2 gives 2. With 1 item,
     * position 0 gives 0. The final return is reached only when the list is empty.
     */
    override fun getItemViewType(position: Int): Int {
        if (currentList.size == 1) {
            return 0
        }

        if (currentList.size > 1 && position != currentList.size - 1) {
            return 1
        }

        if (currentList.size > 1 && position == currentList.size - 1) {
            return 2
        }

        return 1
    }

    /**
     * Closes a list of several events. It shows the event's own odds and the separator, and
     * replaces the per-row book block with the final block that carries the total odds.
     */
    private inner class LastItemEventView(private val binding: ForecastEventItemLayoutBinding) :
        BaseViewHolder<UIBetEventModel, ViewBinding>(binding) {

        override fun bind(item: UIBetEventModel, context: Context) {
            with(binding) {
                // finalOddsTitle is never set here, so it keeps the visibility the layout gives
                // it.
                separatorView.show(true)
                oddsTv.show(true)
                bookOddsView.show(false)
                finalBookOddsView.show(true)
                binding.finalBookOddsView.setData(bookLogo, oddsTotal)
                binding.finalBookOddsView.setOnClickListener { finalBetClick.invoke() }
                eventName.text = item.event
                eventInfo.text = item.eventDate.toDate()
                eventTournament.text = item.league
                oddsTv.text = item.odds.formatDecimal()
                bet.text = item.bet

                // Visibility is set again on every bind because recycled rows may have been hidden
                // by an earlier item.
                expressStatusIc.show(type != 0)

                // The icon is shown only when statusId matches LOST, WIN or RETURN. Any other
                // status hides it again, even though the line above made it visible.
                if (type != 0) {
                    when (item.statusId) {
                        BetStatus.LOST.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_lost)
                        }

                        BetStatus.WIN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_win)
                        }

                        BetStatus.RETURN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_return)
                        }

                        else -> {
                            expressStatusIc.show(false)
                        }
                    }
                }
            }
        }

        override fun onItemClick(item: UIBetEventModel) {

        }

    }

    /**
     * Holder for every row except the last in a list of several events. It shows only the event's
     * own odds, hides both book odds blocks and the final title, and attaches no click handler.
     */
    private inner class SimpleEventView(private val binding: ForecastEventItemLayoutBinding) :
        BaseViewHolder<UIBetEventModel, ViewBinding>(binding) {

        override fun bind(item: UIBetEventModel, context: Context) {
            with(binding) {
                finalBookOddsView.show(false)
                finalOddsTitle.show(false)
                separatorView.show(true)
                oddsTv.show(true)
                bookOddsView.show(false)

                eventName.text = item.event
                eventInfo.text = item.eventDate.toDate()
                oddsTv.text = item.odds.formatDecimal()
                bet.text = item.bet
                eventTournament.text = item.league

                // Same status icon rules as the last row: it is hidden when type is 0 or when the
                // status is not LOST, WIN or RETURN.
                expressStatusIc.show(type != 0)

                if (type != 0) {
                    when (item.statusId) {
                        BetStatus.LOST.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_lost)
                        }

                        BetStatus.WIN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_win)
                        }

                        BetStatus.RETURN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_return)
                        }

                        else -> {
                            expressStatusIc.show(false)
                        }
                    }
                }
            }
        }

        override fun onItemClick(item: UIBetEventModel) {
        }

    }

    /**
     * Holder used only when the list has exactly one event. The per-event odds and the separator
     * are hidden, and the book odds block shows bookLogo with oddsTotal instead.
     */
    private inner class SingleEventView(private val binding: ForecastEventItemLayoutBinding) :
        BaseViewHolder<UIBetEventModel, ViewBinding>(binding) {

        override fun bind(item: UIBetEventModel, context: Context) {
            with(binding) {
                bookOddsView.show(true)
                finalBookOddsView.show(false)
                finalOddsTitle.show(false)
                separatorView.show(false)
                oddsTv.show(false)
                bookOddsView.setData(bookLogo, oddsTotal)
                eventName.text = item.event
                eventInfo.text = item.eventDate.toDate()
                // The text is still set, although oddsTv was hidden just above.
                oddsTv.text = item.odds.formatDecimal()
                bet.text = item.bet

                eventTournament.text = item.league
                // Tapping the book block here calls the same finalBetClick as the final block in
                // the multi-event layout.
                bookOddsView.setOnClickListener { finalBetClick.invoke() }

                // Same status icon rules as the other holders: it is hidden when type is 0 or when
                // the status is not LOST, WIN or RETURN.
                expressStatusIc.show(type != 0)

                if (type != 0) {
                    when (item.statusId) {
                        BetStatus.LOST.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_lost)
                        }

                        BetStatus.WIN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_win)
                        }

                        BetStatus.RETURN.code -> {
                            expressStatusIc.setImageResource(R.drawable.ic_express_return)
                        }

                        else -> {
                            expressStatusIc.show(false)
                        }
                    }
                }
            }
        }

        override fun onItemClick(item: UIBetEventModel) {
        }

    }

}
