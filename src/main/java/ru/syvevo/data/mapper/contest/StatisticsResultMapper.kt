/*
 * Maps a nullable statistics result to its UI form and returns null for null input. Each of the
 * six statistic items that is present keeps its points, user bet and correct answer and gets a
 * fixed label. Absent items stay null, and both team scores pass through unchanged.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIStatisticResultItem
import ru.syvevo.domain.model.contests.UIStatisticsResult
import ru.syvevo.entities.response.contests.newApi.contests.StatisticsResult

@Single
class StatisticsResultMapper : Mapper<StatisticsResult?, UIStatisticsResult?> {
    override fun transform(data: StatisticsResult?): UIStatisticsResult? {
        return data?.let {
            UIStatisticsResult(
                corners = it.corners?.toUIStatisticItem("corners"),
                penalty = it.penalty?.toUIStatisticItem("penalty"),
                redCards = it.redCards?.toUIStatisticItem("redCards"),
                exactScore = it.exactScore?.toUIStatisticItem("exactScore"),
                shotsTarget = it.shotsTarget?.toUIStatisticItem("shotsTarget"),
                yellowCards = it.yellowCards?.toUIStatisticItem("yellowCards"),
                firstTeamScore = it.firstTeamScore,
                secondTeamScore = it.secondTeamScore,
            )
        }
    }

    /**
     * The caller supplies the name rather than reading it from the item, so each field's item
     * carries its own label, such as "corners" for corners.
     */
    private fun StatisticsResult.StatisticItem.toUIStatisticItem(name: String) =
        UIStatisticResultItem(
            name = name,
            points = this.points,
            userBet = this.userBet,
            correctAnswer = this.correctAnswer,
        )
}
