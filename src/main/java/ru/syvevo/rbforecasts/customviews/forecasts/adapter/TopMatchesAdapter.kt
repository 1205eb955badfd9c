/*
 * Shows events as list cards and reports taps through the constructor callback. For each row,
 * binding parses the event date into a day and time label or a live icon, then sets the
 * event-of-day or top badge and the tournament name and logo. It then fills team names and logos
 * from one of three sources: tennis pair players, tennis single players, or participants with home
 * and away fallbacks. Every branch sets each view it touches on every bind, because rows are
 * reused and would otherwise keep the previous event's state.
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
import ru.syvevo.domain.utils.Constants as DomainConstants
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.TopMatchItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString

/**
 * Called on tap with the event's id, eventEeid and eventSportEeid, in that order.
 */
class TopMatchesAdapter(
    private val item: (id: Int, eventEeid: Int, sportEeid: Int) -> Unit
) : BaseAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIEventModel, ViewBinding> {
        // attachToParent is false because the list attaches the row view itself.
        return ItemViewHolder(
            TopMatchItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    private inner class ItemViewHolder
        (private val binding: TopMatchItemLayoutBinding) :
        BaseViewHolder<UIEventModel, ViewBinding>(binding) {
        override fun bind(item: UIEventModel, context: Context) {
            binding.apply {

                // The quoted 'Z' is matched as literal text, not read as an offset, so the
                // timestamp is interpreted in the device's default zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                // A null or empty date string gives a null date; text that does not match the
                // pattern makes parse throw a ParseException.
                val date = item.newEventDate?.correctDTZone()?.ifEmpty { null }?.let { sdf.parse(it) }
                // Seconds for toFriendlyDateString; with no date, both this and backTime fall back
                // to 0.
                val time = (date?.time ?: 0) / 1000
                val backTime = date?.time ?: 0

                matchTypeInIcon.setSportTypeIcon(item.eventSportEeid)
                matchOfTheDayStatus.setSportTypeIcon(item.eventSportEeid)
                // The friendly string is split at its first "."; if it has no ".", both
                // substringBefore and substringAfter return the whole string, so day and time show
                // the same text.
                matchDay.text = time.toFriendlyDateString(root.context).substringBefore(".")
                matchTime.text = time.toFriendlyDateString(root.context).substringAfter(".")
                // Any start time already passed counts as live, and so does a missing date,
                // because backTime is then 0. INVISIBLE keeps the hidden views' space, so the row
                // layout does not shift.
                if (Date().time > backTime) {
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

                // The event-of-day badge wins over the top badge; the top badge only shows when
                // the event is not event of day.
                if (item.isEventOfDay) {
                    matchOfTheDayStatus.show(true)
                    topMatchStatus.show(false)
                } else {
                    matchOfTheDayStatus.show(false)
                    topMatchStatus.show(item.isTopEvent)
                }

                forecastsCount.text = context.getText(R.string.forecasts_label)

                // The name is the first non-empty value of forecastsPage.apiName, tournamentTitle
                // and nameTournament. If all are null or empty, the name of the first
                // Constants.interests entry whose id equals the sport id is used as a string
                // resource. For example, null, "" and null fall through to that sport label.
                val tournamentName =
                    item.tournament?.forecastsPage?.apiName.run {
                        if (!isNullOrEmpty()) return@run this

                        item.tournament?.tournamentTitle?.run {
                            if (isNullOrEmpty()) null else this
                        } ?: item.nameTournament?.run {
                            if (isNullOrEmpty()) null else this
                        }
                    }.run {
                        if (isNullOrEmpty()) {
                            val resource = Constants.interests.firstOrNull {
                                it.id == item.eventSportEeid
                            }?.name ?: -1
                            // A missing interest gives -1, so the guard yields an empty name
                            // instead of looking up an invalid resource.
                            if (resource > 0) context.getString(resource) else ""
                        } else this
                    }
                binding.tournamentName.text = tournamentName

                // tournamentLogo is used when it is non-empty, otherwise logoTournamentOrCountry.
                // An empty result hides the icon but still passes "" to the loader.
                val logo =
                    item.tournament?.tournamentLogo?.run {
                        return@run if (isNullOrEmpty()) null else this
                    } ?: item.logoTournamentOrCountry?.run {
                        return@run if (isNullOrEmpty()) null else this
                    }
                tournamentIcon.visibility = if (logo.isNullOrEmpty()) View.GONE else View.VISIBLE
                tournamentIcon.loadImageOrSvg(logo ?: "")

                // Only the tennis sport id reads names from item.tennis; every other sport uses
                // participants and the home and away teams.
                if (item.eventSportEeid == DomainConstants.TENNIS_AMP_SPORT_ID) {
                    item.tennis?.apply {
                        // Pair games fill four name and logo slots; a null player leaves its slot
                        // blank.
                        if (isPairGame) {
                            singleTeams.show(false)
                            pairTeams.show(true)
                            homePlayer1NameTv.text = homePlayer1?.nameRu ?: ""
                            homePlayer2NameTv.text = homePlayer2?.nameRu ?: ""
                            homePlayer1Logo.setTeamInfo(
                                homePlayer1?.logo ?: "",
                                homePlayer1?.nameRu ?: ""
                            )
                            homePlayer2Logo.setTeamInfo(
                                homePlayer2?.logo ?: "",
                                homePlayer2?.nameRu ?: ""
                            )
                            awayPlayer1NameTv.text = awayPlayer1?.nameRu ?: ""
                            awayPlayer2NameTv.text = awayPlayer2?.nameRu ?: ""
                            awayPlayer1Logo.setTeamInfo(
                                awayPlayer1?.logo ?: "",
                                awayPlayer1?.nameRu ?: ""
                            )
                            awayPlayer2Logo.setTeamInfo(
                                awayPlayer2?.logo ?: "",
                                awayPlayer2?.nameRu ?: ""
                            )
                        } else {
                            // Singles use only homePlayer1 and awayPlayer1.
                            singleTeams.show(true)
                            pairTeams.show(false)
                            val team1Name = homePlayer1?.nameRu ?: ""
                            val team1Logo = homePlayer1?.logo ?: ""
                            val team2Name = awayPlayer1?.nameRu ?: ""
                            val team2Logo = awayPlayer1?.logo ?: ""
                            firstTeamNameTv.text = team1Name
                            secondTeamNameTv.text = team2Name
                            teamsLogo.setTeamsLogos(team1Name, team1Logo, team2Name, team2Logo)
                        }

                    } ?: run {
                        // With no tennis data, names and logos are cleared so the row does not
                        // keep a previous event's teams.
                        singleTeams.show(true)
                        pairTeams.show(false)
                        firstTeamNameTv.text = ""
                        secondTeamNameTv.text = ""
                        teamsLogo.setTeamsLogos("", "", "", "")
                    }
                } else {
                    singleTeams.show(true)
                    pairTeams.show(false)
                    // Falls back from the first participant's name to the home team's nameRu, then
                    // to nameEn when nameRu is empty. For example, no participants, nameRu "" and
                    // nameEn "Arsenal" give "Arsenal".
                    val team1Name =
                        item.participants.firstOrNull()?.name?.run {
                            if (isNullOrEmpty()) null else this
                        } ?: item.teamHome.nameRu.run {
                            if (isEmpty()) item.teamHome.nameEn else this
                        }

                    // The last participant is used, so with exactly one participant both sides
                    // show the same name.
                    val team2Name =
                        item.participants.lastOrNull()?.name?.run {
                            if (isNullOrEmpty()) null else this
                        } ?: item.teamAway.nameRu.run {
                            if (isEmpty()) item.teamAway.nameEn else this
                        }

                    firstTeamNameTv.text = team1Name
                    secondTeamNameTv.text = team2Name
                    // Participant logos take priority whenever the list is non-empty, even if team
                    // names came from the fallback.
                    if (item.participants.isNotEmpty()) {
                        teamsLogo.setTeamsLogos(item.participants)
                    } else {
                        teamsLogo.setTeamsLogos(
                            team1Name,
                            item.teamHome.logo,
                            team2Name,
                            item.teamAway.logo
                        )
                    }

                }
            }
        }

        override fun onItemClick(item: UIEventModel) {
            // The qualified this is needed because the item parameter shadows the adapter's
            // callback property.
            this@TopMatchesAdapter.item(item.id, item.eventEeid, item.eventSportEeid)
        }
    }
}
