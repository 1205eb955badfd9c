/*
 * Describes one sporting event for the UI as a single Parcelable value, covering its schedule,
 * teams, tournament, lineups, odds, statistics, tennis data and contests. It extends
 * DiffUtilModel<Int> and overrides its id, and it adds an isLive extension that reads newStatus.
 * Every field has a default, so a partly filled event can be built from whatever data is at hand.
 */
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

/**
 * Defaults come in three kinds. Empty strings, zeros and empty lists mean absent data but stay
 * non-null. Nullable fields such as tournament, stadium or tennis use null for absent. Some
 * fields, including odds, lineupsNew, stats and newEventDate, are nullable but default to a
 * non-null empty value, so readers must handle both cases. stadion and stadiumName are separate
 * strings, and convertToPreviewTabModel reads stadiumName before stadium.nameRu.
 */
@Parcelize
data class UIEventModel constructor(
    override val id: Int = 0,
    val attachment: String = "",
    val eventTitle: String = "",
    val eventSlug: String = "",
    val eventDate: Long = 0,
    val eventEeid: Int = 0,
    val bonus: UIBonusModel = UIBonusModel(),
    val tournament: UITournament? = null,
    val participants: List<UIParticipantModel> = listOf(),
    val eventCoupons: List<UIEventCouponModel> = listOf(),
    val eventResult: String = "",
    val eventSportEeid: Int = 0,
    val isTopEvent: Boolean = false,
    val isEventOfDay: Boolean = false,
    val forecastCount: Int = 0,
    val uri: String = "",
    val shouldShowUnderLine: Boolean = true,
    val contestEventStatus: ContestMatchStatus? = null,
    val hasOdds: Boolean? = null,
    val newEventDate: String? = "",
    val newStatus: UIStatus = UIStatus.NONE,
    val minute: String = "",
    val minuteExtra: String = "",
    val stadion: String = "",
    val stadiumName: String = "",
    val oddsapiId: Int = 0,

    val odds: List<UIOdd>? = listOf(),
    val outcomesBookmakersRefLink: List<String> = listOf(),
    val lineups: UILineups = UILineups(),
    val lineupsNew: UILineupsNew? = UILineupsNew(),
    val teamHome: UITeamHomeAway = UITeamHomeAway(),
    val teamAway: UITeamHomeAway = UITeamHomeAway(),
    val teamHomeForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamAwayForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamHomeConfrontation: UITeamHomeAway = UITeamHomeAway(),
    val teamAwayConfrontation: UITeamHomeAway = UITeamHomeAway(),
    val isAssociatedMatches: Boolean = false,
    val stats: UIStats? = UIStats(),
    val timeline: List<UIMatchReview> = listOf(),
    val table: UITournamentTables = UITournamentTables(),
    val canceled: Boolean = false,
    val lastMatches: UILastMatches = UILastMatches(),
    val teamsMeetings: UITeamsMeeting = UITeamsMeeting(),
    val currentPeriod: String = "",
    val stadium: UIStadium? = null,
    val weatherCondition: UIWeatherCondition? = null,
    val temperature: String? = null,
    val referee: UIReferee? = null,
    val season: UISeason = UISeason(),
    val round: String? = null,
    val stageName: String? = null,
    val groupName: String? = null,
    val logoTournamentOrCountry: String? = null,
    val nameTournament: String? = null,
    val country: UICountry? = null,
    val content: List<UIContent>? = null,
    val tennis: UiTennis? = null,
    val pointByPoint: UiTennisPointByPoint? = null,
    val isScoringBestResultsBet: Boolean? = null,
    val isDoublePoints: Boolean? = null,
    val dataEventId: Long? = null,
    val contests: List<UIContestsModel> = emptyList(),
) : DiffUtilModel<Int>(), Parcelable

/**
 * Derived rather than stored, so it is neither parcelled nor part of data-class equality.
 */
val UIEventModel.isLive: Boolean
    get() {
        // Only LIVE counts; NONE, the default, and every other status give false.
        return newStatus == UIStatus.LIVE
    }
