/*
 * Turns a contest prediction response into the UI bet model. Each team score comes from the
 * explicit home or away value, else from the "a:b" exact score, else from the outcome code.
 * Statistic items are filled only for the statistics forecasts mechanic. User id, team ids and
 * points are set to constants.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIStatisticResultItem
import ru.syvevo.domain.model.contests.UIStatisticsResult
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionResponse

@Single
class ContestAmpBetMapper : Mapper<ContestPredictionResponse, UIContestAmpBets> {

    override fun transform(data: ContestPredictionResponse): UIContestAmpBets {

        // Splits, for example, "2:1" into "2" and "1". The result is null when the payload or the
        // exact score is missing.
        val exactScore = data.payload?.exactScore?.split(":")

        // Example: with home null and exactScore "2:1", the result is 2. With no usable score,
        // outcome "1", "X" or "W1" gives 1, and anything else gives 0.
        val homeScore = data.payload?.home
            ?: exactScore?.getOrNull(0)?.toIntOrNull()
            ?: when (data.payload?.outcome) {
                "1", "X", "W1" -> 1
                else -> 0
            }

        // Mirrors homeScore using the second split part. Because "X" yields 1 for both sides, a
        // draw with no score becomes 1:1.
        val awayScore = data.payload?.away
            ?: exactScore?.getOrNull(1)?.toIntOrNull()
            ?: when (data.payload?.outcome) {
                "2", "X", "W2" -> 1
                else -> 0
            }

        val statisticsResult = if (data.mechanic == "statistics_forecasts") {
            // Each statistic present in the payload becomes an item named after its field, with 0
            // as the second argument. Absent statistics stay null.
            UIStatisticsResult(
                corners = data.payload?.corners?.let { UIStatisticResultItem("corners", 0, it) },
                penalty = data.payload?.penalty?.let { UIStatisticResultItem("penalty", 0, it) },
                redCards = data.payload?.redCards?.let { UIStatisticResultItem("redCards", 0, it) },
                exactScore = data.payload?.exactScore?.let { UIStatisticResultItem("exactScore", 0, it) },
                shotsTarget = data.payload?.shotsTarget?.let { UIStatisticResultItem("shotsTarget", 0, it) },
                yellowCards = data.payload?.yellowCards?.let { UIStatisticResultItem("yellowCards", 0, it) },
                firstTeamScore = homeScore,
                secondTeamScore = awayScore
            )
        } else {
            UIStatisticsResult(
                firstTeamScore = homeScore,
                secondTeamScore = awayScore
            )
        }

        // goalSequence maps "1" or "home" to 1 and "2" or "away" to 2, ignoring case. Other
        // numeric strings keep their value, and anything else becomes 0. submittedAt fills all
        // three timestamps.
        return UIContestAmpBets(
            id = data.id.orEmpty(),
            competitionId = data.competitionId?.toString().orEmpty(),
            userId = "",
            sportId = orDefault(data.sportId?.toInt()),
            matchId = orDefault(data.matchId?.toInt()),
            betType = data.mechanic,
            firstTeamId = 0,
            secondTeamId = 0,
            firstTeamScore = homeScore,
            secondTeamScore = awayScore,
            goalSequence = data.payload?.goals?.map { scorer ->
                when (scorer.lowercase()) {
                    "1", "home" -> 1
                    "2", "away" -> 2
                    else -> scorer.toIntOrNull() ?: 0
                }
            }.orEmpty(),
            points = 0,
            isProcessed = true,
            createdAt = data.submittedAt.orEmpty(),
            updatedAt = data.submittedAt,
            userUpdatedAt = data.submittedAt.orEmpty(),
            statistics = statisticsResult,
            null,
            null,
            null
        )
    }
}
