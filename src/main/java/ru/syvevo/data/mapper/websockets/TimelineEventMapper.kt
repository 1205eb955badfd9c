/*
 * Turns a list of websocket timeline events into the rows of a match-review timeline, grouped by
 * period, with a header row before each group. transform walks the events once in input order. It
 * moves a running period marker forward on end-of-period events or on minutes past 45 and 90, and
 * keeps running home and away goal counts that each scoring row copies. Each recognised event type
 * becomes one UIMatchReview built from up to three players through toUiModel, and getTimelineType
 * decides which player is Main and so whether a goal is counted. The rows are then split by
 * period, the first two periods are sorted by minute, headers are inserted and the last row of
 * each group is marked to hide its line.
 */
package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.entities.response.websocket.timeline.Player
import ru.syvevo.entities.response.websocket.timeline.TimelineEvent

/**
 * Registered as a Koin single instance. The class has no fields, and all counters live inside
 * transform, so separate calls share no state.
 */
@Single
class TimelineEventMapper : Mapper<List<TimelineEvent>, List<UIMatchReview>> {

    /**
     * Expects events in match order. The period marker and the goal counters only grow as the loop
     * advances, so each row's score and period depend on the events before it.
     */
    override fun transform(data: List<TimelineEvent>): List<UIMatchReview> {
        // Flat list of every produced row in input order, before it is split by period.
        val list = mutableListOf<UIMatchReview>()

        // Running totals over the whole match. The Second counters count only goals scored while
        // period is SECOND_TIME, not the total after the second half.
        var homeGoals = 0
        var homeGoalsSecond = 0
        var awayGoals = 0
        var awayGoalsSecond = 0

        // Score shown in the first header. Only goal, own_goal and penalty_scored rows made during
        // FIRST_TIME overwrite it, so it stays 0:0 if none occur.
        var scoreFirstTime: List<Int> = listOf(0, 0)
        // Despite its name this holds only second-period goals. For example, a home goal at 30 and
        // an away goal at 60 give a row score of [1, 1] but scoreAllTime [0, 1].
        var scoreAllTime: List<Int> = listOf(0, 0)

        // Every event is tagged with the period current when it is read. Rows before any marker or
        // late minute fall in FIRST_TIME.
        var period = PeriodEvents.FIRST_TIME.id

        for (event in data) {
            // A missing minute becomes "0", which later sorts the row to the start of its period.
            val time = event.minute?.toString() ?: 0.toString()
            // A null type becomes "", which matches no marker and no row branch, but its minute
            // can still advance the period.
            val type = event.type ?: ""

            // The end_* markers set the period directly and produce no row. Other events can only
            // push the period forward by their minute.
            when (type) {
                "end_1st_half" -> period = PeriodEvents.SECOND_TIME.id
                "end_2nd_half" -> period = PeriodEvents.DOP_TIME.id
                "end_1st_extra" -> period = PeriodEvents.DOP_TIME_SECOND.id
                "end_2nd_extra" -> period = PeriodEvents.FINAL_SCORE.id
                else -> event.minute?.let {
                    // An event moves the period at most one stage. A minute of 95 read during
                    // FIRST_TIME moves it only to SECOND_TIME, and a later event past 90 is needed
                    // to reach DOP_TIME.
                    if (it > 45 && period < PeriodEvents.SECOND_TIME.id) {
                        period = PeriodEvents.SECOND_TIME.id
                    } else if (it > 90 && period < PeriodEvents.DOP_TIME.id) {
                        period = PeriodEvents.DOP_TIME.id
                    }
                }
            }

            // Types without a branch here, such as the end_* markers, add no row.
            when (type) {
                "goal_regular", "goal_powerplay", "goal_emptynet", "goal_shorthanded" -> {
                    // listOfNotNull drops absent players, so the list keeps player_1, player_2,
                    // player_3 order but may hold fewer than three or none.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    // Гол засчитывается за каждого основного участника события
                    for (participant in participation) {
                        // Here any side other than "home", null included, counts as away. Because
                        // only player_1 is ever Main, one event adds at most one goal, and an
                        // event with no player_1 adds none.
                        if (event.side == "home" && (participant.timelineType == UITimelineType.Main)) {
                            if (period == PeriodEvents.SECOND_TIME.id) {
                                homeGoalsSecond++
                            }
                            homeGoals++
                        } else if (event.side != "home" && (participant.timelineType == UITimelineType.Main)) {
                            if (period == PeriodEvents.SECOND_TIME.id) {
                                awayGoalsSecond++
                            }
                            awayGoals++
                        }
                    }
                    // These goal types refresh scoreAllTime but never scoreFirstTime, so they do
                    // not change the first header.
                    scoreAllTime = listOf(homeGoalsSecond, awayGoalsSecond)
                    // Each row copies the running totals at that moment, so a later correction
                    // does not change earlier rows.
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = listOf(homeGoals, awayGoals),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.HOCKEY_GOAL,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                "goal" -> {
                    // Same three-slot player list as above. Its Main flags decide whether the goal
                    // is counted.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    // An event with no players still counts. Unlike the hockey branch, the side
                    // must be exactly "home" or "away". Any other side leaves the counters
                    // unchanged, but the row is still added with the current score.
                    if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "home") {
                        homeGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) {
                            homeGoalsSecond++
                        }
                    } else if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "away") {
                        awayGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) awayGoalsSecond++
                    }
                    val score = listOf(homeGoals, awayGoals)
                    scoreAllTime = listOf(homeGoalsSecond, awayGoalsSecond)
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = score,
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.SCORE_CHANGE,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                    // The half-time header shows the score after the last goal or scored penalty
                    // of the first period. An own goal updates it too.
                    if (period == PeriodEvents.FIRST_TIME.id) {
                        // Overwritten on every first-period goal, so the last one wins.
                        scoreFirstTime = score
                    }
                }

                "own_goal" -> {
                    // For own_goal only player_1 can be Main, so the goal counts when player_1 is
                    // present or no player is given.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    // Own goals add to the side given by event.side. They also update scoreFirstTime and
                    // scoreAllTime.
                    if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "home") {
                        homeGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) homeGoalsSecond++
                    } else if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "away") {
                        awayGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) awayGoalsSecond++
                    }
                    val score = listOf(homeGoals, awayGoals)
                    // The row is added before scoreAllTime is refreshed. Both come from the same
                    // counters, so the order makes no difference.
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = score,
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.OWN_SCORE,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                    scoreAllTime = listOf(homeGoalsSecond, awayGoalsSecond)
                    if (period == PeriodEvents.FIRST_TIME.id) {
                        scoreFirstTime = score
                    }
                }

                "penalty_scored" -> {
                    // Counted exactly like "goal", under the same side and Main rules.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "home") {
                        homeGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) homeGoalsSecond++
                    } else if ((participation.isEmpty() || participation.any { it.timelineType == UITimelineType.Main }) && event.side == "away") {
                        awayGoals++
                        if (period == PeriodEvents.SECOND_TIME.id) awayGoalsSecond++
                    }
                    // The score is taken after the increment, so the row shows the total including
                    // this penalty.
                    val score = listOf(homeGoals, awayGoals)
                    scoreAllTime = listOf(homeGoalsSecond, awayGoalsSecond)
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = score,
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.PENALTY_SCORE,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                    // Like the other first-period scoring rows, this sets the score shown in the
                    // first header.
                    if (period == PeriodEvents.FIRST_TIME.id) {
                        scoreFirstTime = score
                    }
                }

                "substitution" -> {
                    // For substitutions player_1 is Main, player_2 Auxiliary and player_3
                    // Relation. No score is attached.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = emptyList(),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.SUBSTITUTION,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                "penalty_missed" -> {
                    // For a missed penalty only player_1 is Main, and the others are Undefined.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    // Unlike cards and substitutions, this row carries the unchanged running
                    // score.
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = listOf(homeGoals, awayGoals),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.PENALTY_MISSED,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                "red_card" -> {
                    // Cards carry an empty score list rather than the running score.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = emptyList(),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.RED_CARD,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                "yellow_card" -> {
                    // Same shape as the red card row. Only the event type differs.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = emptyList(),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.YELLOW_CARD,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                "second_yellow_card" -> {
                    // Kept separate from yellow_card so the row gets YELLOW_SECOND_CARD.
                    val participation = listOfNotNull(
                        event.player_1?.toUiModel("player_1", type),
                        event.player_2?.toUiModel("player_2", type),
                        event.player_3?.toUiModel("player_3", type)
                    )
                    list.add(
                        UIMatchReview(
                            isFirstHalf = null,
                            isFirstAddedTime = null,
                            time = time,
                            score = emptyList(),
                            home = event.side == "home",
                            participants = participation,
                            event = DicTimelineTypes.YELLOW_SECOND_CARD,
                            additionalTime = event.minute_extra,
                            periodId = period
                        )
                    )
                }

                else -> {
                }
            }
        }

        // Template header with time "0" and no event or period. The other three headers are copies
        // of it that change only the flags and score.
        val firstTimeScore = UIMatchReview(
            isFirstHalf = true,
            home = false,
            participants = emptyList(),
            time = "0",
            additionalTime = null,
            score = scoreFirstTime,
            event = null,
            periodId = null
        )
        // Shows second-period goals only, as held in scoreAllTime, not the cumulative score.
        val secondTimeScore = firstTimeScore.copy(isFirstHalf = false, score = scoreAllTime)
        // The extra-time headers carry no score. isFirstHalf is null and isFirstAddedTime tells
        // the two apart.
        val dopTimeHeader = firstTimeScore.copy(isFirstHalf = null, isFirstAddedTime = true, score = emptyList())
        val dopTimeSecondHeader = firstTimeScore.copy(isFirstHalf = null, isFirstAddedTime = false, score = emptyList())

        // Группируем события по периодам, первым элементом каждого периода идёт его заголовок
        val eventsFirstTime = list
            .filter { it.periodId == PeriodEvents.FIRST_TIME.id }
            .sortedBy { it.time.toIntOrNull() ?: 0 }
            .toMutableList()
            .apply { add(0, firstTimeScore) }
        // Sorted by minute like the first period. sortedBy is stable, so rows with the same
        // minute, including those with differing minute_extra, keep input order.
        val eventsSecondTime = list
            .filter { it.periodId == PeriodEvents.SECOND_TIME.id }
            .sortedBy { it.time.toIntOrNull() ?: 0 }
            .toMutableList()

        // Extra-time groups are not sorted and keep input order. Rows tagged FINAL_SCORE after
        // end_2nd_extra belong to none of the four groups.
        val eventsDopTime = list.filter { it.periodId == PeriodEvents.DOP_TIME.id }.toMutableList()
        val eventsDopTimeSecond = list.filter { it.periodId == PeriodEvents.DOP_TIME_SECOND.id }.toMutableList()

        // The first group always holds its header, so this always runs. With no first-period
        // events the header itself gets shouldShowLine = false.
        if (eventsFirstTime.isNotEmpty()) {
            eventsFirstTime[eventsFirstTime.size - 1] =
                eventsFirstTime[eventsFirstTime.size - 1].copy(shouldShowLine = false)
        }
        // Later groups get a header only when they have events, so empty periods produce nothing
        // and their last row is always an event.
        if (eventsSecondTime.isNotEmpty()) {
            eventsSecondTime.add(0, secondTimeScore)
            eventsSecondTime[eventsSecondTime.size - 1] =
                eventsSecondTime[eventsSecondTime.size - 1].copy(shouldShowLine = false)
        }
        if (eventsDopTime.isNotEmpty()) {
            eventsDopTime.add(0, dopTimeHeader)
            eventsDopTime[eventsDopTime.size - 1] =
                eventsDopTime[eventsDopTime.size - 1].copy(shouldShowLine = false)
        }
        if (eventsDopTimeSecond.isNotEmpty()) {
            eventsDopTimeSecond.add(0, dopTimeSecondHeader)
            eventsDopTimeSecond[eventsDopTimeSecond.size - 1] =
                eventsDopTimeSecond[eventsDopTimeSecond.size - 1].copy(shouldShowLine = false)
        }


        // Concatenates the groups in period order: first, second, then the two extra-time groups.
        return (sequence {
            yieldAll(eventsFirstTime)
            yieldAll(eventsSecondTime)
            yieldAll(eventsDopTime)
            yieldAll(eventsDopTimeSecond)
        }).toList()
    }

    /**
     * The participant id and person id both come from id.toInt(). The remaining fields are fixed
     * values. firstName falls back to name_ru when first_name_ru is null or empty, and lastName
     * becomes empty when missing.
     */
    private fun Player.toUiModel(position: String, eventType: String) = UITimeLineParticipantModel(
        id.toInt(),
        2,
        DicRoles.getRole(-1),
        UITimeLineTeam(0, ""),
        UITimeLinePerson(
            id = id.toInt(),
            firstName = (first_name_ru.orEmpty().ifEmpty { name_ru.orEmpty() }),
            lastName = last_name_ru.orEmpty()
        ),
        null,
        null,
        null,
        getTimelineType(eventType, position)
    )

    /**
     * Only player_1 can be Main. Types not listed here give
     * Undefined for every position.
     */
    private fun getTimelineType(eventType: String, playerPosition: String): UITimelineType {
        // The eventType passed in is the raw event type, so the goal branch also covers
        // substitutions. There player_2 is Auxiliary and any later slot is Relation.
        return when (eventType) {
            "goal", "penalty_scored", "substitution",
            "goal_regular", "goal_powerplay", "goal_emptynet", "goal_shorthanded" -> {
                when (playerPosition) {
                    "player_1" -> UITimelineType.Main
                    "player_2" -> UITimelineType.Auxiliary
                    else -> UITimelineType.Relation
                }
            }

            "yellow_card", "red_card", "var", "penalty_missed", "offside", "foul", "own_goal" -> {
                // For these types positions other than player_1 give Undefined, so such players
                // never count toward a score.
                if (playerPosition == "player_1") UITimelineType.Main
                else UITimelineType.Undefined
            }

            else -> UITimelineType.Undefined
        }
    }
}
