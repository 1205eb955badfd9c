/*
 * Merges a live snapshot into an already built UIEventModel and returns an updated copy. Each
 * field is taken from the snapshot when present and otherwise kept from the current model, so a
 * partial snapshot does not erase known data. Status, statistics, timeline and tennis
 * point-by-point data are converted by the injected mappers, and statistics and timeline are
 * chosen by the event's sport id. Callers must already hold a full model, because the method only
 * edits one.
 */
package ru.syvevo.data.mapper.event

import com.google.gson.Gson
import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.websockets.StatsFootballSocketMapper
import ru.syvevo.data.mapper.websockets.StatsHockeySocketMapper
import ru.syvevo.data.mapper.websockets.TimelineEventMapper
import ru.syvevo.data.mapper.websockets.TimelineHockeyEventMapper
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.LiveSnapshotResponse
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint
import ru.syvevo.entities.util.AmpEntitiesUtils

@Single
class LiveSnapshotMapper(
    private val newStatusMapper: NewStatusMapper,
    private val statsFootballSocketMapper: StatsFootballSocketMapper,
    private val statsHockeySocketMapper: StatsHockeySocketMapper,
    private val timelineEventMapper: TimelineEventMapper,
    private val timelineHockeyEventMapper: TimelineHockeyEventMapper,
    private val tennisPointByPointMapper: TennisPointByPointMapper
) {

    /**
     * Обновляет данные события значениями из snapshot.
     */
    fun applySnapshot(current: UIEventModel, snapshot: LiveSnapshotResponse): UIEventModel {
        // Either side may be null; every use below falls back to the current value, so a snapshot
        // without a team block leaves that team untouched.
        val homeSnap = snapshot.home
        val awaySnap = snapshot.away

        // A snapshot status is mapped by NewStatusMapper; without one the previous status
        // survives.
        val updatedStatus = snapshot.status
            ?.let { newStatusMapper.transform(it) }
            ?: current.newStatus

        // Minute, extra minute and period follow the same keep-if-null rule, so a missing value
        // does not clear the shown clock.
        val updatedMinute = snapshot.minute ?: current.minute
        val updatedMinuteExtra = snapshot.minuteExtra ?: current.minuteExtra
        val updatedPeriod = snapshot.currentPeriod?.mapPeriod() ?: current.currentPeriod

        // обновляем голы команд
        val updatedTeamHome = current.teamHome.copy(
            goals = homeSnap?.goals ?: homeSnap?.goalsTotal ?: current.teamHome.goals,
            goalsPenalty = homeSnap?.goalsPenalty ?: current.teamHome.goalsPenalty,
            goalsOvertime = homeSnap?.goalsOvertime ?: current.teamHome.goalsOvertime,
        )
        // As for the home side, goals prefers goals, then goalsTotal, then the old value: with
        // goals null and goalsTotal 2 the team shows 2. Penalty and overtime goals can be replaced
        // by a snapshot but not cleared.
        val updatedTeamAway = current.teamAway.copy(
            goals = awaySnap?.goals ?: awaySnap?.goalsTotal ?: current.teamAway.goals,
            goalsPenalty = awaySnap?.goalsPenalty ?: current.teamAway.goalsPenalty,
            goalsOvertime = awaySnap?.goalsOvertime ?: current.teamAway.goalsOvertime,
        )

        // для тенниса обновляем счет по сетам и тай-брейки
        val updatedTeamHomeForTennis =
            if (homeSnap != null && (homeSnap.score != null || homeSnap.scoreFirst != null)) {
                // The tennis list is rebuilt only when the snapshot carries an overall or
                // first-set score. Identity fields come from the current team, and each missing
                // set or tie-break takes the orDefault value. The current game prefers the string
                // form and otherwise prints the number, so 40 becomes "40".
                listOf(
                    UITeamHomeAwayTennis(
                        id = current.teamHome.id.toLong(),
                        nameEn = current.teamHome.nameEn,
                        nameRu = current.teamHome.nameRu,
                        logo = current.teamHome.logo,
                        score = homeSnap.score.orDefault(),
                        scoreFirst = homeSnap.scoreFirst.orDefault(),
                        scoreSecond = homeSnap.scoreSecond.orDefault(),
                        scoreThird = homeSnap.scoreThird.orDefault(),
                        scoreFourth = homeSnap.scoreFourth.orDefault(),
                        scoreFifth = homeSnap.scoreFifth.orDefault(),
                        scoreCurrentGame = homeSnap.scoreCurrentGameStr
                            ?: homeSnap.scoreCurrentGame?.toString() ?: "",
                        tieBreakFirst = homeSnap.tieBreakFirst.orDefault(),
                        tieBreakSecond = homeSnap.tieBreakSecond.orDefault(),
                        tieBreakThird = homeSnap.tieBreakThird.orDefault(),
                        tieBreakFourth = homeSnap.tieBreakFourth.orDefault(),
                        tieBreakFifth = homeSnap.tieBreakFifth.orDefault(),
                    )
                )
            } else current.teamHomeForTennis

        // The away side follows the same rule; without scores the previous list is kept unchanged.
        val updatedTeamAwayForTennis =
            if (awaySnap != null && (awaySnap.score != null || awaySnap.scoreFirst != null)) {
                listOf(
                    UITeamHomeAwayTennis(
                        id = current.teamAway.id.toLong(),
                        nameEn = current.teamAway.nameEn,
                        nameRu = current.teamAway.nameRu,
                        logo = current.teamAway.logo,
                        score = awaySnap.score.orDefault(),
                        scoreFirst = awaySnap.scoreFirst.orDefault(),
                        scoreSecond = awaySnap.scoreSecond.orDefault(),
                        scoreThird = awaySnap.scoreThird.orDefault(),
                        scoreFourth = awaySnap.scoreFourth.orDefault(),
                        scoreFifth = awaySnap.scoreFifth.orDefault(),
                        scoreCurrentGame = awaySnap.scoreCurrentGameStr
                            ?: awaySnap.scoreCurrentGame?.toString() ?: "",
                        tieBreakFirst = awaySnap.tieBreakFirst.orDefault(),
                        tieBreakSecond = awaySnap.tieBreakSecond.orDefault(),
                        tieBreakThird = awaySnap.tieBreakThird.orDefault(),
                        tieBreakFourth = awaySnap.tieBreakFourth.orDefault(),
                        tieBreakFifth = awaySnap.tieBreakFifth.orDefault(),
                    )
                )
            } else current.teamAwayForTennis

        // парсим статистику матча
        val content = snapshot.statsElement?.let { element ->
            if (!element.isJsonNull) {
                // Sport id 1 is read with the football stats mapper and 2 with the hockey one. Any
                // other id, a JSON null or a missing element yields null, and the elvis then keeps
                // current.stats.
                when (current.eventSportEeid) {
                    1 -> statsFootballSocketMapper.transform(
                        AmpEntitiesUtils.getDataStatsFootball(
                            element
                        )
                    )

                    2 -> statsHockeySocketMapper.transform(
                        AmpEntitiesUtils.getDataStatsHockey(
                            element
                        )
                    )

                    else -> null
                }
            } else null
        } ?: current.stats

        // парсим таймлайн событий
        val updatedTimeline = snapshot.scoreboardTimeline?.let { list ->
            if (list.isNotEmpty()) {
                // An empty timeline list is treated like an absent one, so a snapshot cannot clear
                // existing timeline entries; sports other than 1 and 2 also keep the old timeline.
                when (current.eventSportEeid) {
                    1 -> timelineEventMapper.transform(list)
                    2 -> timelineHockeyEventMapper.transform(list)
                    else -> null
                }
            } else null
        } ?: current.timeline

        // парсит и трансформит данные point by point для тенниса
        val pointByPoint = snapshot.pointByPointElement?.let { element ->
            if (!element.isJsonNull) {
                // Malformed point-by-point JSON, or a failure inside the mapper, is swallowed by
                // runCatching and falls back to the existing point-by-point data instead of
                // failing the whole update.
                runCatching {
                    tennisPointByPointMapper.transform(
                        Gson().fromJson(element, TennisDataPointByPoint::class.java)
                    )
                }.getOrNull()
            } else null
        } ?: current.pointByPoint

        // Only these fields are replaced; every other field of the event is copied unchanged from
        // current.
        return current.copy(
            newStatus = updatedStatus,
            minute = updatedMinute,
            minuteExtra = updatedMinuteExtra,
            teamHome = updatedTeamHome,
            teamAway = updatedTeamAway,
            teamHomeForTennis = updatedTeamHomeForTennis,
            teamAwayForTennis = updatedTeamAwayForTennis,
            stats = content,
            timeline = updatedTimeline,
            currentPeriod = updatedPeriod,
            pointByPoint = pointByPoint
        )
    }
}
