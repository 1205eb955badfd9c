/*
 * Defines an immutable record for one match in an exact-score contest, holding its teams, logos,
 * goals, date, status, bet text and sport fields, and overriding the Int id declared by
 * DiffUtilModel.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis

/**
 * Because this is a data class, equals and copy cover every constructor field, so two instances
 * with the same id but a different bet or status are not equal.
 */
data class UIExactScoreContestModel(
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
    val status: MatchStatusExactScore,
    val updatedScore: String? = null,
    val canEdit: Boolean? = null,
    val eventEeid: Int? = null,
    val sportId: Int,
    val teamHomeForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamAwayForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val canseled: Boolean,
    val isDoublePoints: Boolean?,
    val isOnlyCorrectPrediction: Boolean?,
    val isScoringBestResultsBet: Boolean?

) : DiffUtilModel<Int>()
