/*
 * Renders paged event search results as list rows and passes taps to the callback given at
 * construction. Every row uses one inflated layout, and the inner holder fills the title, logos,
 * forecast count, date or live label, tournament line and sport icon from each UIEventModel.
 * Tennis events marked by the tennis sport constant build their title and logos from up to two
 * players per side. Other sports use the event title, or the first and last participants when the
 * title is empty.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.isLive
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SearchEventItemBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * The tapped row's item reaches itemClick through the holder's onItemClick override.
 */
internal class SearchPagingAdapter(
    private val itemClick: (UIEventModel) -> Unit,
) : BasePagingAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UIEventModel, ViewBinding> {
        // All view types get the same holder. The binding is inflated with attachToRoot false
        // because the RecyclerView attaches the row itself.
        return SearchPagingViewHolder(
            SearchEventItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    private inner class SearchPagingViewHolder(private val binding: SearchEventItemBinding) :
        BaseViewHolder<UIEventModel, ViewBinding>(
            binding
        ) {
        override fun bind(item: UIEventModel, context: Context) {

            if (item.eventSportEeid == Constants.TENNIS_AMP_SPORT_ID) {
                val homePlayer1 = item.tennis?.homePlayer1?.nameRu ?: ""
                val homePlayer2 = item.tennis?.homePlayer2?.nameRu ?: ""
                val awayPlayer1 = item.tennis?.awayPlayer1?.nameRu ?: ""
                val awayPlayer2 = item.tennis?.awayPlayer2?.nameRu ?: ""

                // removeSuffix drops the trailing slash when the second player is missing, so home
                // names "A" and "" give "A" rather than "A/".
                val firstPlayers =
                    "${homePlayer1}/${homePlayer2}".removeSuffix("/")
                val awayPlayers =
                    "${awayPlayer1}/${awayPlayer2}".removeSuffix("/")

                binding.titleTv.text =
                    context.getString(R.string.from_to_date, firstPlayers, awayPlayers)

                // Only the first player of each side supplies a name and logo here.
                binding.teamsLogo.setTeamsLogos(
                    homePlayer1, item.tennis?.homePlayer1?.logo ?: "",
                    awayPlayer1, item.tennis?.awayPlayer1?.logo ?: "",
                )
            } else {
                // With one participant, both slots show the same name. With none, both slots are
                // empty strings.
                if (item.eventTitle.isEmpty()) {
                    val firstEventName = item.participants.firstOrNull()?.name ?: ""
                    val secondEventName = item.participants.lastOrNull()?.name ?: ""
                    binding.titleTv.text = context.getString(
                        R.string.from_to_date,
                        firstEventName,
                        secondEventName
                    )
                } else binding.titleTv.text = item.eventTitle

                binding.teamsLogo.setTeamsLogos(item.participants)
            }
            // A zero or negative count hides the counter.
            if (item.forecastCount > 0) {
                binding.forecastsCount.visibility = View.VISIBLE
                binding.forecastsCount.text = item.forecastCount.toString()
            } else binding.forecastsCount.show(false)
            // The date and the live label are shown as exclusive alternatives based on isLive.
            binding.tvDate.show(!item.isLive)
            binding.liveTxt.show(item.isLive)

            // eventDate is multiplied by 1000, so it is treated as seconds and becomes
            // milliseconds before formatting, e.g. 90 becomes 90000. A non-empty newEventDate wins
            // and passes through correctDTZone instead.
            val dateIso = if (item.newEventDate.isNullOrEmpty()) {
                (item.eventDate * 1000).toDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            } else item.newEventDate?.correctDTZone() ?: ""

            // Both branches yield text in the same ISO pattern, which is then reformatted for the
            // locale.
            binding.tvDate.text =
                RBUtil.getStringDateLocaleForIso(dateIso, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            // An empty minute shows the plain live text. Otherwise the minute is inserted into the
            // live template.
            binding.liveTxt.text =
                if (item.minute.isEmpty()) context.getString(R.string.live)
                else context.getString(R.string.live_template, item.minute)

            // Sources are tried in order: the forecasts-page api name, the tournament title,
            // nameTournament, then the sport category. Each later step runs only while the result
            // is still null or empty.
            var tournamentName = item.tournament?.forecastsPage?.apiName
            if (tournamentName.isNullOrEmpty()) tournamentName = item.tournament?.tournamentTitle
            if (tournamentName.isNullOrEmpty()) tournamentName = item.nameTournament
            if (tournamentName.isNullOrEmpty()) {
                // Fall back to the sport category name
                val newSportId = Constants.getAmpSportId(item.eventSportEeid)
                // A result of -1 from getAmpSportId means there is no mapping, so the original
                // sport id is kept.
                val sportId = if (newSportId == -1) item.eventSportEeid else newSportId
                // A category matches either the mapped id or the original sport id.
                val category =
                    ru.syvevo.rbforecasts.Constants.interests.firstOrNull { it.id == sportId || it.id == item.eventSportEeid }
                tournamentName =
                    if (category == null || category.name <= 0) ""
                    else {
                        context.getString(category.name)
                    }
            }
            binding.tournamentTv.text = tournamentName

            // When the sport id is 0, the icon for sport id 1 is shown instead.
            if (item.eventSportEeid != 0) {
                binding.sportTypeImg.setSportTypeIcon(item.eventSportEeid, true)
            } else {
                binding.sportTypeImg.setSportTypeIcon(1, true)
            }
        }

        override fun onItemClick(item: UIEventModel) {
            itemClick.invoke(item)
        }
    }
}
