package ru.syvevo.domain.model.event

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.matches.UIOdd

// Java callers get one constructor per trailing default argument.
@Parcelize
@SuppressLint("ParcelCreator")
data class UIEventModel @JvmOverloads constructor(
    override val id: Int = 0,
    val attachment: String = "",
    val eventTitle: String = "",
    val eventSlug: String = "",
    val time: Long = 0L,
    val countOneXTwo: Int = 0,
    val bonus: UIBonusModel = UIBonusModel(),
    val uiTournament: UITournament? = null,
    val participants: List<UIParticipantModel> = emptyList(),
    val eventCoupons: List<UIEventCouponModel> = emptyList(),
    val eventResult: String = "",
    val eventType: Int = 0,
    val isCountBook: Boolean = false,
    val screenMain: Boolean = false,
    val duration: Int = 0,
    val uri: String = "",
    val enabledResultOnMainScreen: Boolean = false,
    val typeStatusEnum: ContestMatchStatus? = ContestMatchStatus.SCHEDULED,
    val isInFavourite: Boolean? = false,
    val periods: String? = "",
    val newStatus: UIStatus = UIStatus(),
    val minute: String = "",
    val minuteExtra: String = "",
    val stadion: String = "",
    val stadiumName: String = "",
    val countBook: Int = 0,
    val oddsByBets: List<UIOdd>? = emptyList(),
    val outcomesBookmakersRefLink: List<String> = emptyList(),
    val lineups: UILineups = UILineups(),
    val lineupsNew: UILineupsNew? = null,
    val teamHome: UITeamHomeAway = UITeamHomeAway(),
    val teamAway: UITeamHomeAway = UITeamHomeAway(),
    val teamHomeForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamAwayForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamHomeConfrontation: UITeamHomeAway = UITeamHomeAway(),
    val teamAwayConfrontation: UITeamHomeAway = UITeamHomeAway(),
    val isMainTennis: Boolean = false,
    val stats: UIStats? = null,
    val timeline: List<UIMatchReview> = emptyList(),
    val bookName: String? = null,
    val tvInformation: PartnerCoupon? = null,
    val isEuroLeague: Boolean = false,

    val sport: ListSports? = null,
    val teamResult: UITeamResult? = null,
    val channels: List<UIEventChannel>? = emptyList(),
    val operatorId: String? = null,
    val countryId: String? = null,
    val channel: UITvChannel? = null,
    val isKallanvsM: Boolean = false,
) : DiffUtilModel<Int>(), Parcelable
