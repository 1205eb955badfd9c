/*
 * Turns an ordered list of hockey timeline events from the websocket feed into display rows
 * grouped by period, newest period first. transform walks the events once. It tracks the current
 * period from start markers and keeps a running [home, away] score that goals and scored in-game
 * penalty shots raise, and each period keeps a snapshot of that score for its header. Shootout
 * events keep their own separate tally. After the walk, rows are split by periodId and reversed,
 * each section gets a header row, and withoutLastLine clears the line flag on each section's last
 * row. toUiModel and getTimelineType build each participant and mark which one counts toward the
 * score.
 */
package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.GoalTypes
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.entities.response.websocket.timeline.Player
import ru.syvevo.entities.response.websocket.timeline.TimelineEvent

/**
 * Registered as a single Koin instance; it keeps no state between calls because every tally lives
 * in locals of transform.
 */
@Single
class TimelineHockeyEventMapper : Mapper<Any?, Any?> {
    /**
     * Entry point for the Mapper contract: the input is cast to a list of TimelineEvent and handed
     * to the typed overload, so callers must pass such a list.
     */
    override fun transform(parameter: Any?): Any? {
        return transform(parameter as List<TimelineEvent>)
    }

    /**
     * Events must arrive in feed order, because period markers only affect the events after them
     * and each score row shows the running total at that point.
     */
    fun transform(data: List<TimelineEvent>): List<UIMatchReview> {
        // Rows are collected in input order; each gets the currentPeriod in force when it was read
        // as its periodId.
        val timeline = mutableListOf<UIMatchReview>()
        // Stays null until the first period start marker. Rows created while it is null match none
        // of the section filters below, so they never reach the result.
        var currentPeriod: Int? = null

        // Running total, index 0 for home and 1 for the other side. It is cumulative across the
        // regular periods and overtime and is never reset.
        var score = mutableListOf(0, 0)
        // Shootout tally kept apart from score, so shootout goals never change the regular or
        // overtime totals.
        var shootoutScore = mutableListOf(0, 0)

        // Each snapshot holds the cumulative score at the last snapshot taken in that period, not
        // the goals scored within it. Example: 1:0 after the first period plus one away goal in
        // the second gives first 1:0 and second 1:1.
        var firstPeriodScore = mutableListOf(0, 0)
        var secondPeriodScore = mutableListOf(0, 0)
        var thirdPeriodScore = mutableListOf(0, 0)
        var overtimeScore = mutableListOf(0, 0)
        // Assigned only when a shootout goal is scored, so it stays 0:0 if the shootout has only
        // misses.
        var shootoutScoreSummary = mutableListOf(0, 0)

        data.forEach { event ->
            val type = event.type ?: ""
            // This when handles period markers, goals, assists and suspensions. Penalty shots are
            // matched by the second when below, and unknown types match neither and add no row.
            when (type) {
                "period1_start" -> currentPeriod = PeriodEvents.FIRST_PERIOD.id
                "period2_start" -> {
                    currentPeriod = PeriodEvents.SECOND_PERIOD.id
                    // Seeding the snapshot at period start lets a goalless period still report the
                    // score it began with. The first period needs no seed because its snapshot
                    // starts at 0:0, and pen_start seeds nothing.
                    secondPeriodScore = score.toMutableList()
                }
                "period3_start" -> {
                    currentPeriod = PeriodEvents.THIRD_PERIOD.id
                    thirdPeriodScore = score.toMutableList()
                }
                "pen_start" -> currentPeriod = PeriodEvents.PENALTY.id
                "ot_start" -> {
                    currentPeriod = PeriodEvents.OVERTIME.id
                    overtimeScore = score.toMutableList()
                }
                "goal_regular",
                "goal_powerplay",
                "goal_shorthanded",
                "goal_emptynet" -> {
                    // Present players are added in slot order player_1, player_2, player_3; for
                    // goal types getTimelineType marks only player_1 as Main.
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // Only the Main participant raises the score, so a goal adds exactly one when
                    // player_1 is present and nothing when it is absent. Any side other than
                    // "home", null included, is credited to index 1.
                    players.forEach { player ->
                        if (event.side == "home" && player.timelineType == UITimelineType.Main) {
                            score[0] = score[0] + 1
                        } else if (event.side != "home" && player.timelineType == UITimelineType.Main) {
                            score[1] = score[1] + 1
                        }
                    }

                    // Copies the running score into the current period's snapshot; a goal while
                    // currentPeriod is PENALTY or null updates no snapshot.
                    when (currentPeriod) {
                        PeriodEvents.FIRST_PERIOD.id -> firstPeriodScore = score.toMutableList()
                        PeriodEvents.SECOND_PERIOD.id -> secondPeriodScore = score.toMutableList()
                        PeriodEvents.THIRD_PERIOD.id -> thirdPeriodScore = score.toMutableList()
                        PeriodEvents.OVERTIME.id -> overtimeScore = score.toMutableList()
                    }

                    // Each goal row carries a copy of the score after that goal. For example, the
                    // home side's second goal while the away side has one reads [2, 1]. Time pads
                    // minute and second to two digits, so 5 and 7 give "05:07", and a missing
                    // value becomes 0.
                    timeline.add(
                        UIMatchReview(
                            null,
                            null,
                            home = event.side == "home",
                            participants = players,
                            time = String.format(
                                "%02d:%02d",
                                event.minute ?: 0,
                                event.second ?: 0
                            ),
                            additionalTime = event.minute_extra,
                            score = score.toList(),
                            event = DicTimelineTypes.HOCKEY_GOAL,
                            periodId = currentPeriod,
                            typeGoal = when (type) {
                                "goal_powerplay" -> GoalTypes.POWERPLAY
                                "goal_shorthanded" -> GoalTypes.SHORTHANDED
                                "goal_emptynet" -> GoalTypes.EMPTYNET
                                else -> GoalTypes.UNDEFINED
                            }
                        )
                    )
                }
                "assist",
                "2nd_assist",
                "suspension_five_minutes",
                "suspension_two_minutes",
                "suspension_ten_minutes"  -> {
                    // Assists and suspensions build participants the same way but never touch the
                    // score, and their rows carry an empty score list.
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // Of the five types routed here, only suspension_ten_minutes reaches the else
                    // branch of the event mapping below.
                    timeline.add(
                        UIMatchReview(
                            null,
                            null,
                            home = event.side == "home",
                            participants = players,
                            time = String.format(
                                "%02d:%02d",
                                event.minute ?: 0,
                                event.second ?: 0
                            ),
                            additionalTime = event.minute_extra,
                            score = emptyList(),
                            event = when(type) {
                                "assist" -> DicTimelineTypes.ASSIST_HOCKEY
                                "2nd_assist" -> DicTimelineTypes.ASSIST_HOCKEY_2
                                "suspension_five_minutes" -> DicTimelineTypes.SUSPENSION_5_HOCKEY
                                "suspension_two_minutes" -> DicTimelineTypes.SUSPENSION_2_HOCKEY
                                else -> DicTimelineTypes.SUSPENSION_10_HOCKEY
                            },
                            periodId = currentPeriod
                        )
                    )
                }
            }

            // A second when on the same type; none of its types appear in the first when, so each
            // event still yields at most one row.
            when (type) {
                "in_game_penalty_missed" -> {
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // A missed in-game penalty shot refreshes the period snapshot with the
                    // unchanged score. getTimelineType returns Undefined for all of its
                    // participants.
                    when (currentPeriod) {
                        PeriodEvents.FIRST_PERIOD.id -> firstPeriodScore = score.toMutableList()
                        PeriodEvents.SECOND_PERIOD.id -> secondPeriodScore = score.toMutableList()
                        PeriodEvents.THIRD_PERIOD.id -> thirdPeriodScore = score.toMutableList()
                        PeriodEvents.OVERTIME.id -> overtimeScore = score.toMutableList()
                    }

                    timeline.add(
                        UIMatchReview(
                            null,
                            null,
                            home = event.side == "home",
                            participants = players,
                            time = String.format(
                                "%02d:%02d",
                                event.minute ?: 0,
                                event.second ?: 0
                            ),
                            additionalTime = event.minute_extra,
                            score = score.toList(),
                            event = DicTimelineTypes.BULLET_MISSED,
                            periodId = currentPeriod
                        )
                    )
                } "in_game_penalty_scored" -> {
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // Scored in-game penalty shots count like goals: player_1 is Main because this
                    // type is in getTimelineType's list.
                    players.forEach { player ->
                        if (event.side == "home" && player.timelineType == UITimelineType.Main) {
                            score[0] = score[0] + 1
                        } else if (event.side != "home" && player.timelineType == UITimelineType.Main) {
                            score[1] = score[1] + 1
                        }
                    }

                    when (currentPeriod) {
                        PeriodEvents.FIRST_PERIOD.id -> firstPeriodScore = score.toMutableList()
                        PeriodEvents.SECOND_PERIOD.id -> secondPeriodScore = score.toMutableList()
                        PeriodEvents.THIRD_PERIOD.id -> thirdPeriodScore = score.toMutableList()
                        PeriodEvents.OVERTIME.id -> overtimeScore = score.toMutableList()
                    }

                    timeline.add(
                        UIMatchReview(
                            null,
                            null,
                            home = event.side == "home",
                            participants = players,
                            time = String.format(
                                "%02d:%02d",
                                event.minute ?: 0,
                                event.second ?: 0
                            ),
                            additionalTime = event.minute_extra,
                            score = score.toList(),
                            event = DicTimelineTypes.BULLET_SCORE,
                            periodId = currentPeriod
                        )
                    )
                }
                "penalty_shootout_missed" -> {
                    // Shootout attempts are filed under whatever period is current, normally
                    // PENALTY once pen_start has been read.
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // A shootout miss shows the current shootout tally with an empty time string.
                    shootoutScore.let {
                        timeline.add(
                            UIMatchReview(
                                null,
                                null,
                                home = event.side == "home",
                                participants = players,
                                time = "",
                                additionalTime = event.minute_extra,
                                score = shootoutScore.toList(),
                                event = DicTimelineTypes.BULLET_MISSED,
                                periodId = currentPeriod
                            )
                        )
                    }
                }
                "penalty_shootout_scored" -> {
                    val players = mutableListOf<UITimeLineParticipantModel>()
                    event.player_1?.let { players.add(toUiModel(it, "player_1", type)) }
                    event.player_2?.let { players.add(toUiModel(it, "player_2", type)) }
                    event.player_3?.let { players.add(toUiModel(it, "player_3", type)) }

                    // Same single-increment rule as goals, applied to the shootout tally instead
                    // of the running score.
                    players.forEach { player ->
                        if (event.side == "home" && player.timelineType == UITimelineType.Main) {
                            shootoutScore[0] = shootoutScore[0] + 1
                        } else if (event.side != "home" && player.timelineType == UITimelineType.Main) {
                            shootoutScore[1] = shootoutScore[1] + 1
                        }
                    }
                    // Points to the same list as shootoutScore rather than a copy, so the bullets
                    // header reads the latest shootout tally.
                    shootoutScoreSummary = shootoutScore
                    timeline.add(UIMatchReview(
                        null,
                        null,
                        home = event.side == "home",
                        participants = players,
                        time = "",
                        additionalTime = event.minute_extra,
                        score = shootoutScore.toList(),
                        event = DicTimelineTypes.BULLET_SCORE,
                        periodId = currentPeriod
                    ))
                }
            }
        }

        // The leading flag is set only on the first period's summary
        val firstPeriodSummary = UIMatchReview(
            true,
            isHeader = true,
            home = false,
            participants = emptyList(),
            additionalTime = null,
            periodId = null,
            score = firstPeriodScore.toList(),
            event = DicTimelineTypes.PERIOD_1,
            time = "0"
        )

        // Each header copies its period's snapshot with toList. Headers differ only in that score
        // and their event type.
        val secondPeriodSummary = UIMatchReview(
            false,
            home = false,
            participants = emptyList(),
            additionalTime = null,
            periodId = null,
            score = secondPeriodScore.toList(),
            isHeader = true,
            time = "0",
            event = DicTimelineTypes.PERIOD_2,
        )

        val thirdPeriodSummary = UIMatchReview(
            false,
            home = false,
            participants = emptyList(),
            additionalTime = null,
            periodId = null,
            score = thirdPeriodScore.toList(),
            time = "0",
            isHeader = true,
            event = DicTimelineTypes.PERIOD_3
        )
        val overtimeSummary = UIMatchReview(
            false,
            home = false,
            participants = emptyList(),
            additionalTime = null,
            periodId = null,
            score = overtimeScore.toList(),
            time = "0",
            isHeader = true,
            event = DicTimelineTypes.OVERTIME
        )
        // The shootout header shows shootoutScoreSummary, which is still 0:0 when no shootout goal
        // was scored.
        val bullets = UIMatchReview(
            false,
            home = false,
            participants = emptyList(),
            additionalTime = null,
            periodId = null,
            score = shootoutScoreSummary.toList(),
            isHeader = true,
            time = "0",
            event = DicTimelineTypes.BULLET_TIME
        )

        // The period's rows are reversed so the latest event is first, and the header goes on top.
        // An empty period yields an empty list with no header. The header is also skipped when a
        // row with the same event type is already present.
        val firstPeriodSum = timeline.filter {
            it.periodId == PeriodEvents.FIRST_PERIOD.id
        }.reversed().let { list ->
            list.ifEmpty { null }?.let { _ ->
                if(list.find { it.event == firstPeriodSummary.event } == null){
                    listOf(firstPeriodSummary) + list
                } else list
            }
        } ?: listOf()

        // Same pattern for the second period: the header is added only when the period has at
        // least one row.
        val secondPeriodSum = timeline.filter {
            it.periodId == PeriodEvents.SECOND_PERIOD.id
        }.reversed().let { list ->
            list.ifEmpty { null }?.let { _ ->
                if(list.find { it.event == secondPeriodSummary.event } == null){
                    listOf(secondPeriodSummary) + list
                } else list
            }
        } ?: listOf()

        // Same pattern for the third period.
        val thirdPeriodSum = timeline.filter {
            it.periodId == PeriodEvents.THIRD_PERIOD.id
        }.reversed().let { list ->
            list.ifEmpty { null }?.let { _ ->
                if(list.find { it.event == thirdPeriodSummary.event } == null){
                    listOf(thirdPeriodSummary) + list
                } else list
            }
        } ?: listOf()

        // Same pattern for overtime, whose rows come from events read after ot_start.
        val overtimeSum = timeline.filter {
            it.periodId == PeriodEvents.OVERTIME.id
        }.reversed().let { list ->
            list.ifEmpty { null }?.let { _ ->
                if(list.find { it.event == overtimeSummary.event } == null){
                    listOf(overtimeSummary) + list
                } else list
            }
        } ?: listOf()

        // Gathers every row read after pen_start under the bullets header, including the shootout
        // rows.
        val bulletTimeSum = timeline.filter {
            it.periodId == PeriodEvents.PENALTY.id
        }.reversed().let { list ->
            list.ifEmpty { null }?.let { _ ->
                if(list.find { it.event == bullets.event } == null){
                    listOf(bullets) + list
                } else list
            }
        } ?: listOf()

        // Every non-empty section gets its final row copied with shouldShowLine set to false, so
        // each section ends that way, not only the last one.
        val pen = if (bulletTimeSum.isNotEmpty()) bulletTimeSum.withoutLastLine() else bulletTimeSum
        val ot = if (overtimeSum.isNotEmpty()) overtimeSum.withoutLastLine() else overtimeSum
        val third = if (thirdPeriodSum.isNotEmpty()) thirdPeriodSum.withoutLastLine() else thirdPeriodSum
        val second = if (secondPeriodSum.isNotEmpty()) secondPeriodSum.withoutLastLine() else secondPeriodSum
        val first = if (firstPeriodSum.isNotEmpty()) firstPeriodSum.withoutLastLine() else firstPeriodSum

        // Latest period first
        return pen + ot + third + second + first
    }

    /**
     * Returns a new list whose last element is a copy with shouldShowLine false. For [header,
     * goal2, goal1], only goal1 changes. An empty list comes back as a copy of itself.
     */
    private fun List<UIMatchReview>.withoutLastLine(): List<UIMatchReview> {
        return if(this.isNotEmpty()) {
            // This return exits the function at once, so the trailing toList applies only to the
            // empty branch.
            return dropLast(1) + last().copy(shouldShowLine = false)
        } else {
            this
        }.toList()
    }

    /**
     * Builds a participant from a feed player. type is the slot name, and together with eventType
     * it decides timelineType.
     */
    private fun toUiModel(
        player: Player,
        type: String,
        eventType: String?
    ): UITimeLineParticipantModel {
        // Uses first_name_ru unless it is null or empty, then name_ru, and finally an empty
        // string.
        val name = player.first_name_ru
            ?.takeIf { it.isNotEmpty() } ?: player.name_ru ?: ""

        val lastName = player.last_name_ru ?: ""

        // The same player id is used for both the participant and its person.
        return UITimeLineParticipantModel(
            id = player.id.toInt(),
            2,
            role = DicRoles.getRole(-1),
            team = UITimeLineTeam(0, ""),
            person = UITimeLinePerson(
                id = player.id.toInt(),
                firstName = name,
                lastName = lastName
            ),
            null,
            null,
            null,
            timelineType = getTimelineType(eventType ?: "", type)
        )
    }

    /**
     * Only the eight listed event types get a slot-based type. Every other type, misses included,
     * gives Undefined for all its participants, which keeps those participants out of every score
     * count.
     */
    private fun getTimelineType(
        eventType: String,
        playerPosition: String
    ): UITimelineType {

        when(eventType) {
            "goal_regular" -> {}
            "assist" -> {}
            "goal_powerplay" -> {}
            "penalty_shootout_scored" -> {}
            "in_game_penalty_scored" -> {}
            "goal_emptynet" -> {}
            "goal_shorthanded" -> {}
            "2nd_assist" -> {}
            else -> return UITimelineType.Undefined
        }

        // Maps the slot to a type: player_1 is Main, player_2 is Relation and player_3 is
        // Auxiliary. For example, an assist with two players yields Main and Relation.
        return when(playerPosition) {
            "player_1" -> UITimelineType.Main
            "player_2" -> UITimelineType.Relation
            "player_3" -> UITimelineType.Auxiliary
            else -> UITimelineType.Undefined
        }
    }
}
