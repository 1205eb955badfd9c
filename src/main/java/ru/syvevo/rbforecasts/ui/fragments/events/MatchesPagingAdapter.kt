/*
 * Turns paged match events into list rows. Each row shows the two participants' names and logos, a
 * date and time split from one formatted string, a live marker once the start time has passed, and
 * a coloured forecast count. The adapter creates one holder type from the match item layout, and
 * the base paging adapter calls that holder's bind and click methods. A tap sends the event's id,
 * its eventEeid and its odds data to the callback given to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import java.util.Date

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MatchItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.setCountText
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString

/**
 * The callback receives the event id, its eventEeid and its odds data, which may be null.
 */
class MatchesPagingAdapter(
    private val item: (eventID: Int, eventEEID: Int, uiOddsEvent: UIOddsEvent?) -> Unit
) : BasePagingAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIEventModel, ViewBinding> {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = MatchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: MatchItemLayoutBinding
    ) : BaseViewHolder<UIEventModel, ViewBinding>(binding) {

        override fun onItemClick(item: UIEventModel) {
            // The qualifier is needed because the parameter named item hides the adapter's
            // callback property of the same name.
            this@MatchesPagingAdapter.item(item.id, item.eventEeid, item.uiOddsEvent)
        }

        override fun bind(item: UIEventModel, context: Context) {
            with(binding) {

                // first() and last() throw on an empty participants list; with a single
                // participant both rows show the same name.
                val firstTeamName = item.participants.first().name
                val secondTeamName = item.participants.last().name


                // The friendly date string is split at its first "."; with no "." present, both
                // the day and the time get the whole string.
                matchDay.text = item.eventDate.toFriendlyDateString(binding.root.context).substringBefore(".")
                matchTime.text = item.eventDate.toFriendlyDateString(binding.root.context).substringAfter(".")

                // Current time in whole seconds, so eventDate is compared as epoch seconds.
                val date = Date().time / 1000

                // The comparison is strict, so an event starting exactly now is not yet live; for
                // example, now = 1000 and eventDate = 999 shows the live icon. isInvisible keeps
                // the hidden views' space so the row does not shift.
                if (date > item.eventDate) {
                    liveImg.isVisible = true
                    matchDay.isInvisible = true
                    pointIcon.isInvisible = true
                    matchTime.isInvisible = true
                } else {
                    liveImg.isInvisible = true
                    matchDay.isVisible = true
                    pointIcon.isVisible = true
                    matchTime.isVisible = true
                }

                // Zero gets grey placeholder text; any other count is shown in blue as the number
                // joined with a word that setCountText picks from the three forecast string forms.
                if (item.forecastCount == 0) {
                    forecastsCount.setTextColor(context.getColor(R.color.gray_400))
                    forecastsCount.text = context.getText(R.string.no_forecasts_yet)
                } else {
                    forecastsCount.setTextColor(context.getColor(R.color.blue_500))
                    forecastsCount.text = context.getString(
                        R.string.merge_two_strings,
                        item.forecastCount.toString(),
                        setCountText(
                            item.forecastCount,
                            context.getString(R.string.general_forecasts),
                            context.getString(R.string.uneven_forecasts),
                            context.getString(R.string.even_forecasts)
                        )
                    )
                }

                firstTeamNameTv.text = firstTeamName
                secondTeamNameTv.text = secondTeamName


                binding.teamsLogo.setTeamsLogos(item.participants)
            }
        }

    }

    /**
     * Reflects itemCount at the moment of the call.
     */
    fun isEmpty() = itemCount == 0
}
