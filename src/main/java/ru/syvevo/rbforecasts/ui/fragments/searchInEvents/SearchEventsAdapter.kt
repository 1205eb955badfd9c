/*
 * Binds event search results into rows showing a title, logos, a forecast count, a date, a
 * tournament label and a sport icon. Taps are forwarded to the constructor's itemClick. Tennis
 * events take titles and logos from player fields, and other events take them from eventTitle or
 * participants. The tournament label falls through several optional names before falling back to a
 * sport name looked up in the interests list.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SearchEventItemBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.utils.RBUtil

class SearchEventsAdapter(private val itemClick: (UIEventModel) -> Unit) :
    BaseAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UIEventModel, ViewBinding> {
        val binding = SearchEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * It is inner so onItemClick can reach the adapter's itemClick.
     */
    private inner class ItemViewHolder(private val binding: SearchEventItemBinding) :
        BaseViewHolder<UIEventModel, ViewBinding>(binding) {

        override fun bind(item: UIEventModel, context: Context) {
            with(binding) {
                // tennis: titles and logos come from the players
                if (item.eventSportEeid == Constants.TENNIS_AMP_SPORT_ID) {
                    // Each side joins player 1 and player 2 with "/". removeSuffix then drops the
                    // slash when player 2 is blank, so "A/" becomes "A" and "A/B" stays as it is.
                    // If player 1 alone is missing, the side keeps a leading slash.
                    val home = item.tennis?.homePlayer1?.nameRu.orEmpty() + "/" +
                            item.tennis?.homePlayer2?.nameRu.orEmpty()
                    val guest = item.tennis?.awayPlayer1?.nameRu.orEmpty() + "/" +
                            item.tennis?.awayPlayer2?.nameRu.orEmpty()
                    titleTv.text =
                        context.getString(R.string.from_to_date, home.removeSuffix("/"), guest.removeSuffix("/"))
                    // Logos use only the first player of each side.
                    teamsLogo.setTeamsLogos(
                        item.tennis?.homePlayer1?.nameRu.orEmpty(),
                        item.tennis?.homePlayer1?.logo.orEmpty(),
                        item.tennis?.awayPlayer1?.nameRu.orEmpty(),
                        item.tennis?.awayPlayer1?.logo.orEmpty(),
                    )
                } else {
                    titleTv.text = if (item.eventTitle.isEmpty()) {
                        // With one participant, both sides show the same name, and with none, both
                        // sides are blank.
                        val home = item.participants.firstOrNull()?.name.orEmpty()
                        val guest = item.participants.lastOrNull()?.name.orEmpty()
                        context.getString(R.string.from_to_date, home, guest)
                    } else {
                        item.eventTitle
                    }
                    teamsLogo.setTeamsLogos(item.participants)
                }
                // Zero or a negative count hides the badge entirely.
                if (item.forecastCount > 0) {
                    forecastsCount.visibility = View.VISIBLE
                    forecastsCount.text = item.forecastCount.toString()
                } else {
                    forecastsCount.visibility = View.GONE
                }

                // When present, newEventDate is used after zone correction, and a null result
                // becomes "". Otherwise eventDate is treated as seconds, so 1700000000 becomes
                // 1700000000000 ms before formatting to the ISO pattern.
                val parseDate = if (!item.newEventDate.isNullOrEmpty()) {
                    item.newEventDate?.correctDTZone() ?: ""
                } else {
                    (item.eventDate * 1000L).toDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                }
                // Both branches are parsed with the same ISO pattern the fallback formats to.
                tvDate.text = parseDate?.let {
                    RBUtil.getStringDateLocaleForIso(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    )
                }
                // The label takes the first non-null, non-empty value among apiName,
                // tournamentTitle and nameTournament.
                tournamentTv.text = item.tournament?.forecastsPage?.apiName.takeIf { !it.isNullOrEmpty() }
                    ?: item.tournament?.tournamentTitle.takeIf { !it.isNullOrEmpty() }
                    ?: item.nameTournament.takeIf { !it.isNullOrEmpty() }
                    ?: run {
                        // fall back to the sport name, matching either the AMP sport id or the event's own id
                        val sportId = Constants.getAmpSportId(item.eventSportEeid).takeIf { it != -1 }
                            ?: item.eventSportEeid
                        // getAmpSportId yields -1 when there is no mapping, so the event's own id
                        // is used instead. A missing interest match gives -1.
                        val nameRes = ru.syvevo.rbforecasts.Constants.interests
                            .firstOrNull { it.id == sportId || it.id == item.eventSportEeid }?.name ?: -1
                        // Only a positive resource id is resolved, and otherwise the label is
                        // blank.
                        if (nameRes > 0) context.getString(nameRes) else ""
                    }
                // A sport id of 0 falls back to the fixed id 1 for the icon.
                if (item.eventSportEeid != 0) {
                    sportTypeImg.setSportTypeIcon(item.eventSportEeid, true)
                } else {
                    sportTypeImg.setSportTypeIcon(1, true)
                }
            }
        }

        /**
         * Forwards the row's model to the callback given at construction.
         */
        override fun onItemClick(item: UIEventModel) {
            itemClick.invoke(item)
        }
    }
}
