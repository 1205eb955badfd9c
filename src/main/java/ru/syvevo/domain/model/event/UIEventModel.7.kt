/*
 * Holds one sports event for the UI as a single immutable value: its identity, timing, teams,
 * lineups, odds, statistics, tables, venue and officiating details. Being a data class, it gets
 * equality, hashCode and copy over all constructor properties, so two events are equal only if
 * every field matches, lists included. Parcelize lets the whole object travel through a Parcel,
 * and id overrides the Int-keyed member of DiffUtilModel.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.matches.UIOdd
import ru.syvevo.domain.model.matches.UISeason

/**
 * Parcelize builds the parcel writer and CREATOR from the primary constructor only, so every
 * property type here must itself be parcelable or a supported type. JvmOverloads gives Java
 * callers extra constructors that drop the trailing defaulted fields one at a time from country
 * back to group, each dropped field becoming null.
 */
@Parcelize
data class UIEventModel @JvmOverloads constructor(
    override val id: Int,
    val attachment: String,
    val eventTitle: String,
    val eventSlug: String,
    val eventDate: Long,
    val sportId: Int,
    val bonus: UIBonusModel,
    val tournament: UITournament?,
    val participants: List<UIParticipantModel>,
    val eventCoupons: List<UIEventCouponModel>,
    val eventResult: String,
    val commentsCount: Int,
    val isLive: Boolean,
    val isFavorite: Boolean,
    val eventTypeId: Int,
    val uri: String,
    val isContestMatch: Boolean,
    val status: ContestMatchStatus?,
    val isWin: Boolean?,
    val prediction: String?,
    val newStatus: UIStatus,
    val minute: String,
    val minuteExtra: String,
    val stadion: String,
    val stadiumName: String,
    val bookmakerId: Int,
    val odds: List<UIOdd>?,
    val outcomesBookmakersRefLink: List<String>,
    val lineups: UILineups,
    val lineupsNew: UILineupsNew?,
    val teamHome: UITeamHomeAway,
    val teamAway: UITeamHomeAway,
    val teamHomeForTennis: List<UITeamHomeAwayTennis>,
    val teamAwayForTennis: List<UITeamHomeAwayTennis>,
    val teamHomeConfrontation: UITeamHomeAway,
    val teamAwayConfrontation: UITeamHomeAway,
    val hasStats: Boolean,
    val stats: UIStats?,
    val timeline: List<UIMatchReview>,
    val table: UITournamentTables,
    val hasTable: Boolean,
    val lastMatches: UILastMatches,
    val teamsMeetings: UITeamsMeeting,
    val currentPeriod: String,
    val stadium: UIStadium?,
    val condition: UIWeatherCondition?,
    val temperature: String?,
    val referee: UIReferee?,
    val season: UISeason,
    val round: String?,
    val stage: String?,
    val group: String? = null,
    val homeCoach: String? = null,
    val awayCoach: String? = null,
    val extraInfo: String? = null,
    val country: UICountry? = null,
) : DiffUtilModel<Int>(), Parcelable
