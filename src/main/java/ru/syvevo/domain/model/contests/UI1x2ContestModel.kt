/*
 * Holds, as one immutable value, what is shown for a single match in a 1x2 contest: both teams
 * with names, logos and goals, the date, the bet and match status, optional w1/x/w2 outcome info,
 * tennis team lists and scoring-rule flags.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

/**
 * As a data class, equality and copy cover every constructor property, and id is the Int key
 * supplied to DiffUtilModel; defaults let callers omit bet ids, odds and tennis lists, but bet and
 * the three Boolean flags must be passed even when null.
 */
data class UI1x2ContestModel(
    override val id: Int,
    val contestId: Long,
    val betId: Long? = null,
    val betIdNew: String? = null,
    val homeTeamId: Long,
    val awayTeamId: Long,
    val homeTeam: String,
    val awayTeam: String,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val homeTeamGoals: Int,
    val awayTeamGoals: Int,
    val date: Long,
    val newStatus: UIStatus = UIStatus.NONE,
    val bet: String?,
    val status: MatchStatus1x2,
    val canEdit: Boolean? = null,
    val uIContestAmpBets: UIContestAmpBets? = null,
    val w1: UIOutcomeInfo? = null,
    val x: UIOutcomeInfo? = null,
    val w2: UIOutcomeInfo? = null,
    val eventEeid: Int? = null,
    val sportId: Int,
    val teamHomeForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamAwayForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val isDoublePoints: Boolean?,
    val isOnlyCorrectPrediction: Boolean?,
    val isScoringBestResultsBet: Boolean?
) : DiffUtilModel<Int>()
