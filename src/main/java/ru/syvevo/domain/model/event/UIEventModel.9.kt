package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.matches.UIOdd
import ru.syvevo.domain.model.matches.UISeason

@Parcelize
data class UIEventModel(
    val id: Int,
    val attachment: String,
    val eventTitle: String,
    val eventSlug: String,
    val eventDate: Long,
    val eventEeid: Int,
    val bonus: UIBonusModel,

    val tournament: UITournament?,
    val participants: List<UIParticipantModel>,
    val eventCoupons: List<UIEventCouponModel>,

    val eventResult: String,
    val eventSportEeid: Int,
    val isTopEvent: Boolean,
    val isEventOfDay: Boolean,
    val forecastCount: Int,
    val uri: String,
    val shouldShowUnderLine: Boolean,
    val contestEventStatus: ContestMatchStatus?,

    val hasOdds: Boolean?,
    val newEventDate: String?,
    val newStatus: UIStatus,
    val minute : String,
    val minuteExtra : String,
    val stadion: String,
    val stadiumName : String,
    val oddsapiId : Int,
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
    val isAssociatedMatches: Boolean,
    val stats: UIStats?,
    val timeline: List<UIMatchReview>,
    val table: UITournamentTables,
    val canceled: Boolean,
    val lastMatches: UILastMatches,
    val teamsMeetings: UITeamsMeeting,
    val currentPeriod: String,
    val stadium: UIStadium?,
    val weatherCondition: UIWeatherCondition?,
    val temperature: String?,
    val referee: UIReferee?,
    val season: UISeason,
    val round: String?,
    val stageName: String?,
    val groupName: String?,
    val logoTournamentOrCountry: String?,
    val nameTournament: String?,
    val country: UICountry?,
    val content: List<UIContent>?,
    val tennis: UiTennis?,
    val pointByPoint: UiTennisPointByPoint?,
    val isScoringBestResultsBet: Boolean?,
    val isDoublePoints: Boolean?,
    val dataEventId: Long?,
    val contests: List<UIContestsModel> = listOf()
) : DiffUtilModel<Int>(), Parcelable
