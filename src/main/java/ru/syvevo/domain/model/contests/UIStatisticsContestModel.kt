/*
 * Holds one contest-statistics entry as an immutable value: the two teams with their ids, names,
 * logos and goals, the match date and status, the bet, and several boolean flags. The entry nests
 * further entries of the same type through subBlocks, which builds a tree. Its id overrides the
 * Int id that DiffUtilModel declares.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.contests.statistics.UIBlock
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis

/**
 * Being a data class, equality and copy cover every property, including the nested subBlocks.
 * Callers may omit betId, betIdNew, eventEeid and canEdit (null), the tennis team lists and
 * subBlocks (empty), newStatus (NONE) and updatedTimeModel (0).
 */
data class UIStatisticsContestModel(
    override val id: Int,
    val type: String,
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
    val newEventDate: String?,
    val newStatus: UIStatus = UIStatus.NONE,
    val bet: String?,
    val eventEeid: Int? = null,
    val eventSlug: String?,
    val sportId: Int,
    val teamHomeForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val teamAwayForTennis: List<UITeamHomeAwayTennis> = emptyList(),
    val canceled: Boolean,
    val status: MatchStatusStatistics,
    val canEdit: Boolean? = null,
    val updatedTimeModel: Int = 0,
    val block: UIBlock?,
    val statisticResultItem: UIStatisticResultItem?,
    val isDoublePoints: Boolean?,
    val isOnlyCorrectPrediction: Boolean?,
    val isScoringBestResultsBet: Boolean?,
    val subBlocks: List<UIStatisticsContestModel> = emptyList(),
) : DiffUtilModel<Int>()
