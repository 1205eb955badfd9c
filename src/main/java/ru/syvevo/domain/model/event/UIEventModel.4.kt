/*
 * Holds one sports event's display data as an immutable Parcelable value that can be passed
 * between Android components. It overrides the DiffUtilModel base's id with the event's Int id.
 * Participants, coupons and bookmaker links are private, but still in the constructor.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.matches.UIOdd

/**
 * Parcelize writes and reads every constructor property, private ones included, so each type used
 * must itself be parcelable. JvmOverloads gives Java callers overloads that drop defaulted
 * parameters from the last one backwards, but newStatus and minute have no default, so every
 * overload still requires them.
 */
@Parcelize
data class UIEventModel @JvmOverloads constructor(
    override val id: Int,
    val attachment: String,
    val eventTitle: String,
    val eventSlug: String,
    val startTime: Long,
    val sportId: Int,
    val bonus: UIBonusModel,
    val tournament: UITournament?,
    private val participants: List<UIParticipantModel>,
    private val eventCoupons: List<UIEventCouponModel>,
    val eventResult: String,
    val period: Int,
    val isLive: Boolean,
    val isFinished: Boolean,
    val score: Int,
    val uri: String,
    val isFavorite: Boolean,
    val status: ContestMatchStatus? = null,
    val flag: Boolean? = null,
    val label: String? = null,
    val newStatus: UIStatus,
    val minute: String,
    val minuteExtra: String = "",
    val stadion: String = "",
    val stadiumName: String = "",
    val stat: Int = 0,
    val odds: List<UIOdd>? = null,
    private val outcomesBookmakersRefLink: List<String> = emptyList(),
    val lineups: UILineups = UILineups(),
    val lineupsNew: UILineupsNew? = null,
    val teamHome: UITeamHomeAway = UITeamHomeAway(),
    val teamAway: UITeamHomeAway = UITeamHomeAway(),
) : DiffUtilModel<Int>(), Parcelable
