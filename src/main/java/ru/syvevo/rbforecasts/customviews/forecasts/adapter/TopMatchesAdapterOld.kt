/*
 * Shows each UIEventModel as a top-match row and reports taps through the constructor callback.
 * bind parses the event date into milliseconds and seconds. The seconds value feeds the day and
 * time labels, and the milliseconds value is compared with the current time to choose between a
 * live image and the scheduled day and time. bind also picks the match-of-the-day or top badge,
 * falls back from the tournament's API name to a sport name, and fills in team names and logos.
 * The adapter owns no shared state; each bind call reads only the item it receives.
 */
package ru.syvevo.rbforecasts.customviews.forecasts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.TopMatchItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString

class TopMatchesAdapterOld(

    private val item: (eventId: Int, eventEeid: Int, sportEeid: Int) -> Unit
) : BaseAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    /**
     * The viewType is ignored, so every row uses the same layout. It is inflated with attachToRoot
     * false because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIEventModel, ViewBinding> =
        ItemViewHolder(
            TopMatchItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    private inner class ItemViewHolder(
        private val binding: TopMatchItemLayoutBinding
    ) : BaseViewHolder<UIEventModel, ViewBinding>(binding) {

        override fun bind(item: UIEventModel, context: Context) = with(binding) {
            // With one participant, firstOrNull and lastOrNull return the same entry, so both team
            // labels show the same name.
            val firstName = item.participants.firstOrNull()?.name ?: ""
            val secondName = item.participants.lastOrNull()?.name ?: ""
            // The quoted 'Z' is matched as literal text rather than read as an offset, and the
            // zone is set to the system default, so the string is read as local time.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
            val newDate = item.newEventDate?.correctDTZone() ?: ""
            // An empty string skips parsing, so both timestamps below fall back to 0.
            val dataItem = if (newDate.isEmpty()) null else sdf.parse(newDate)
            // Converts milliseconds to seconds for toFriendlyDateString, e.g. 1700000000123
            // becomes 1700000000.
            val timeStamp = (dataItem?.time ?: 0) / 1000
            val matchTimestamp = dataItem?.time ?: 0

            matchTypeInIcon.setSportTypeIcon(
                item.eventSportEeid
            ) // sport icon
            matchOfTheDayStatus.setSportTypeIcon(
                item.eventSportEeid
            ) // sport icon

            // The friendly string is split at its first "."; if it has no ".", both labels get the
            // whole string.
            matchDay.text = timeStamp.toFriendlyDateString(root.context)
                .substringBefore(".") //event day
            matchTime.text =
                timeStamp.toFriendlyDateString(root.context).substringAfter(".") //event time
            // both sides in seconds
            if (Date().time / 1000 > matchTimestamp / 1000) {
                liveImg.visibility = View.VISIBLE
                matchDay.visibility = View.INVISIBLE
                pointIcon.visibility = View.INVISIBLE
                matchTime.visibility = View.INVISIBLE
            } else {
                liveImg.visibility = View.INVISIBLE
                matchDay.visibility = View.VISIBLE
                pointIcon.visibility = View.VISIBLE
                matchTime.visibility = View.VISIBLE
            }

            // Match of the day takes precedence; isTopEvent is only consulted when the event is
            // not match of the day.
            if (item.isEventOfDay) { // match of the day
                matchOfTheDayStatus.show(true)
                topMatchStatus.show(false)
            } else { // hide IMAGE MATCH OF DAY and show/hide TOP event.
                matchOfTheDayStatus.show(false)
                topMatchStatus.show(item.isTopEvent)// top match
            }
            forecastsCount.text = context.getText(R.string.forecasts_label)
            var tournamentName = item.tournament?.forecastsPage?.apiName ?: ""
            if (tournamentName.isEmpty()) {
                val tempSportId = item.eventSportEeid
                // The matching interest's name is used as a string resource id; -1 when no
                // interest matches, and only positive ids are looked up.
                val tempSportIcons = Constants.interests.find { it.id == tempSportId }?.name ?: -1
                if (tempSportIcons > 0) tournamentName = context.getString(tempSportIcons)
            }
            tournamentName.also { binding.tournamentName.text = it }
            item.tournament?.tournamentLogo.apply {
                // The icon is hidden only for a non-null empty logo; a null logo leaves it visible
                // and loads "".
                tournamentIcon.visibility =
                    if (this != null && this.isEmpty()) View.GONE else View.VISIBLE
            }
            tournamentIcon.loadImageOrSvg(item.tournament?.tournamentLogo ?: "")

            firstTeamNameTv.text = firstName
            secondTeamNameTv.text = secondName
            teamsLogo.setTeamsLogos(item.participants)
        }

        override fun onItemClick(item: UIEventModel) {
            // The qualified receiver is needed because the parameter named item shadows the
            // adapter's callback property.
            this@TopMatchesAdapterOld.item(item.id, item.eventEeid, item.eventSportEeid)
        }
    }
}
