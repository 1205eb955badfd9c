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

// Java callers get one constructor per trailing optional parameter.
@Parcelize
data class UIEventModel @JvmOverloads constructor(
    private val id: Int,
    val attachment: String,
    val eventTitle: String,
    val eventSlug: String,
    val dateStart: Long,
    val sportId: Int,
    val bonus: UIBonusModel,
    val tournament: UITournament?,
    val participants: List<UIParticipantModel>,
    val eventCoupons: List<UIEventCouponModel>,
    val eventResult: String,
    val statusCode: Int,
    val isLive: Boolean,
    val isFavorite: Boolean,
    val commentsCount: Int,
    val uri: String,
    val hasBroadcast: Boolean,
    val status: ContestMatchStatus?,
    val isWinner: Boolean?,
    val prediction: String?,
    val newStatus: UIStatus,
    val minute: String,
    val minuteExtra: String,
    val stadion: String,
    val stadiumName: String,
    val oddsCount: Int,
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
    val roundName: String? = null,
    val referee: UIReferee? = null,
    val season: UISeason = UISeason(),
    val seasonName: String? = null
): DiffUtilModel<Int>(), Parcelable {
    // Overrides the Int-keyed getId of DiffUtilModel, exposing the private constructor id as this
    // model's identity, while equality as a data class still compares every constructor property.
    override fun getId(): Int {
        return id
    }

    // Index 0 of homeScores holds the match total and indexes 1 to 5 hold the per-set scores; a
    // null list makes each of these getters return null through the safe calls.
    fun getHomeScoreTotal() = homeScores?.first()?.score
    // getOrNull yields null for sets with no entry, so with three entries the total, set 1 and set
    // 2 return scores while sets 3 to 5 return null.
    fun getHomeScoreSet1() = homeScores?.getOrNull(1)?.score
    fun getHomeScoreSet2() = homeScores?.getOrNull(2)?.score
    fun getHomeScoreSet3() = homeScores?.getOrNull(3)?.score
    fun getHomeScoreSet4() = homeScores?.getOrNull(4)?.score
    fun getHomeScoreSet5() = homeScores?.getOrNull(5)?.score
    // Away getters read awayScores with the same index layout as the home ones, so index n here
    // pairs with index n on the home side.
    fun getAwayScoreTotal() = awayScores?.first()?.score
    fun getAwayScoreSet1() = awayScores?.getOrNull(1)?.score
    fun getAwayScoreSet2() = awayScores?.getOrNull(2)?.score
    fun getAwayScoreSet3() = awayScores?.getOrNull(3)?.score
    fun getAwayScoreSet4() = awayScores?.getOrNull(4)?.score
    // Set 5 is the last index read, so any entries past index 5 are ignored by these getters.
    fun getAwayScoreSet5() = awayScores?.getOrNull(5)?.score


}
