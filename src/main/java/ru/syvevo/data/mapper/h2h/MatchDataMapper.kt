/*
 * Maps a head-to-head match response to UIMatchDataModel and works out each side's score from the
 * per-period score list. Home and away ids are chosen by participant role, and the lowest period
 * present supplies each base score. For the hockey case, the highest period's score is added on
 * top, and every score lookup goes through findScoreBasedOnPeriod.
 */
package ru.syvevo.data.mapper.h2h

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.Constants
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.h2h.MatchDataResponse
import ru.syvevo.entities.response.oddsEvents.h2h.ScoreResponse

@Single
class MatchDataMapper(
    private val oddsParticipantsMapper: OddsParticipantsMapper
) : Mapper<MatchDataResponse?, UIMatchDataModel> {
    override fun transform(data: MatchDataResponse?): UIMatchDataModel {
        // Role 1 is read as home and role 2 as away. find takes the first match, and with no match
        // the id falls back to orDefault, which then drives the score lookups.
        val homeTeamId = data?.participants?.find { it.role == 1L }?.id.orDefault()
        val awayTeamId = data?.participants?.find { it.role == 2L }?.id.orDefault()

        val periodsWithScores = data?.scores?.filter { it.period != null }
        // Null periods are filtered out first so min and max compare real periods; on an empty
        // list both stay null.
        val minPeriod = periodsWithScores?.minByOrNull { it.period ?: 0 }?.period
        val maxPeriod = periodsWithScores?.maxByOrNull { it.period ?: 0 }?.period

        // Base scores come from the lowest period only, not a sum over periods.
        var homeTeamScore = data?.scores?.let { findScoreBasedOnPeriod(it, minPeriod, homeTeamId) }
        var awayTeamScore = data?.scores?.let { findScoreBasedOnPeriod(it, minPeriod, awayTeamId) }

        // For sport 32 the score of period 34 is added to the totals
        if (data?.sportId == Constants.HOCKEY_SPORT_ID_H2H && maxPeriod == Constants.HOCKEY_MAX_PERIOD_H2H) {
            val homeTeamOvertimeScore =
                data.scores?.let { findScoreBasedOnPeriod(it, maxPeriod, homeTeamId) }
            val awayTeamOvertimeScore =
                data.scores?.let { findScoreBasedOnPeriod(it, maxPeriod, awayTeamId) }

            // Adding happens only when both values exist: a base of 2 with an extra of 1 gives 3,
            // while a missing base stays null and falls back in the model.
            if (homeTeamScore != null && homeTeamOvertimeScore != null) {
                homeTeamScore += homeTeamOvertimeScore
            }
            if (awayTeamScore != null && awayTeamOvertimeScore != null) {
                awayTeamScore += awayTeamOvertimeScore
            }
        }

        return UIMatchDataModel(
            id = data?.id.orDefault(),
            scheduledTime = data?.scheduledTime.orEmpty(),
            statusId = data?.statusId.orDefault(),
            gameMinute = data?.gameMinute.orDefault(),
            winner = data?.winner.orDefault(),
            participants = data?.participants?.map { oddsParticipantsMapper.transform(data = it) }
                .orEmpty(),
            sportId = data?.sportId.orDefault(),
            periodId = data?.periodId.orDefault(),
            firstTeamScore = homeTeamScore.orDefault(),
            secondTeamScore = awayTeamScore.orDefault(),
        )
    }

    /**
     * Returns the value of the first score whose period and participant both equal the arguments,
     * or null when none matches; a null period matches only entries whose period is also null.
     */
    private fun findScoreBasedOnPeriod(
        scores: List<ScoreResponse>,
        period: Int?,
        teamId: Long
    ): Int? {
        return scores.find { score ->
            val scorePeriod = score.period
            val scoreParticipantId = score.participantId
            (scorePeriod == period && scoreParticipantId == teamId)
        }?.value
    }
}
