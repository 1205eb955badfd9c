/*
 * Loads a match timeline from OddsRepository and turns it into the flat, sectioned list of
 * UIMatchReview rows for the match review. invoke runs on the IO dispatcher, waits for the
 * repository flow to finish, takes its last list and passes it to getMatchReview, which does all
 * of the mapping in one pass. During that pass, local counters carry the running score, the
 * second-period score and the shootout score, so entries must arrive in match order for the score
 * snapshots to be right. The rows are then split by period, each non-empty period gets a header
 * row, and the sections are joined in a fixed order.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.utils.emitFlow
import ru.syvevo.domain.utils.retryCall

/**
 * Получить хронологию матча для рецензии.
 *
 * @constructor Создает юзкейс получения хронологии матча
 */
@Factory
class GetTimelineForMatchReviewUseCaseImpl(
        private val repository: OddsRepository,
        private val dispatcherProvider: CoroutineDispatcherProvider,
) : GetTimelineForMatchReviewUseCase {

    /**
     * Получить хронологию матча
     *
     * @param sportId id спорта
     * @param eventId id события
     * @param networkCall Вызывать по сети
     * @param repeatCount количество повторений в случае ошибок
     * @return [Flow]<[List]<[UIMatchReview]>>
     */
    override fun invoke(
            sportId: Int,
            eventId: Long,
            networkCall: Boolean,
            repeatCount: Long,
    ): Flow<List<UIMatchReview>> = emitFlow {
        // Both the repository call and the mapping run inside this withContext, so neither runs on
        // the collector's dispatcher.
        return@emitFlow withContext(dispatcherProvider.io) {
                    // last() suspends until the repository flow completes and keeps only its final
                    // emission, discarding earlier lists; if the flow completes without emitting,
                    // last() throws NoSuchElementException.
                    val timeline = repository.getTimeline(
                            sportId = sportId,
                            eventId = eventId,
                            networkCall = networkCall,
                    ).last()
                    // Mapping starts only after the fully collected timeline has been returned.
                    getMatchReview(timeline)
                }
    }.retryCall(repeatCount)


    /**
     * Builds the review rows in one pass over timelines, in their given order. Every score on a
     * row is a snapshot of the counters when that entry is met, so a goal listed out of order
     * would show the wrong intermediate score. Entry types not matched in the when below produce
     * no row.
     */
    internal fun getMatchReview(timelines: List<UITimeline>) : List<UIMatchReview> {
        val outcomes = mutableListOf<UIMatchReview>()
        // Half-time score for the opening header. It is replaced by the running score after each
        // first-period goal, so it ends as the score after the last FIRST_TIME goal, or [0, 0] if
        // there was none.
        var scoreList = arrayOf(0, 0).asList()
        // Counts only goals whose periodNumber is SECOND_TIME. These feed scoreList2 for the
        // second-period header, which therefore shows that period's goals alone, not the
        // cumulative score.
        var scoreHomeAfterSecondTime = 0
        var scoreAwayAfterSecondTime = 0
        var scoreList2 = listOf(scoreHomeAfterSecondTime, scoreAwayAfterSecondTime)
        // Shootout tallies. They advance only on PENALTY_SHOOTOUT entries directly followed by a
        // SCORE_CHANGE, and their final values become scoreList3 on the shootout header.
        var scoreHomeShootout = 0
        var scoreAwayShootout = 0
        var scoreList3 = listOf(scoreHomeShootout, scoreAwayShootout)
        // The home side is taken from the first timeline entry only: the last participant there
        // with role HOME_TEAM sets it. Side detection everywhere else compares team names against
        // this value.
        var homeTeamName = ""
        timelines.firstOrNull()?.participants?.let { list ->
            list.forEach { participant ->
                if (participant.role == DicRoles.HOME_TEAM) homeTeamName = participant.team.name
                if (participant.role == DicRoles.AWAY_TEAM) participant.team.name
            }
        }
        // Running match score across all periods; every SCORE_CHANGE and PENALTY_MISSED row
        // carries a copy of these two values as [home, away].
        var scoreHomeBeforeFullTime = 0
        var scoreAwayBeforeFullTime = 0

        timelines.forEach { timeline ->
            when (timeline.type) {
                // Substitutions and the three card types below build identical rows apart from
                // event, with no score; periodId falls back to -1 when periodNumber is null. Rows
                // whose periodId matches none of the period ids filtered later are left out of the
                // result.
                DicTimelineTypes.SUBSTITUTION -> {
                    // Participants without a person are dropped before both side detection and
                    // display.
                    val participants = timeline.participants.filter { it.person != null }
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = emptyList(),
                                    event = DicTimelineTypes.SUBSTITUTION,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
                DicTimelineTypes.YELLOW_CARD -> {
                    val participants = timeline.participants.filter { it.person != null }
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = emptyList(),
                                    event = DicTimelineTypes.YELLOW_CARD,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
                DicTimelineTypes.RED_CARD -> {
                    val participants = timeline.participants.filter { it.person != null }
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = emptyList(),
                                    event = DicTimelineTypes.RED_CARD,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
                DicTimelineTypes.YELLOW_RED_CARD -> {
                    val participants = timeline.participants.filter { it.person != null }
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = emptyList(),
                                    event = DicTimelineTypes.YELLOW_RED_CARD,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
                DicTimelineTypes.SCORE_CHANGE -> {
                    val participants = timeline.participants.filter { it.person != null }
                    // The side is decided once for the whole participants list by isHomePlayer,
                    // not per participant; each participant of Main type then adds one goal to
                    // that side. Example: a home scorer of Main type plus an assistant of another
                    // type adds one goal, taking [0, 0] to [1, 0].
                    participants.forEach {
                        if (isHomePlayer(homeTeamName, participants) && it.timelineType == UITimelineType.Main) {
                            // A goal in the SECOND_TIME period raises both the period counter and
                            // the running total; a goal in any other period raises only the
                            // running total.
                            if (timeline.periodNumber == PeriodEvents.SECOND_TIME.id) {
                                scoreHomeAfterSecondTime++
                            }
                            scoreHomeBeforeFullTime++
                        } else if (!isHomePlayer(homeTeamName, participants) && it.timelineType == UITimelineType.Main) {
                            if (timeline.periodNumber == PeriodEvents.SECOND_TIME.id) {
                                scoreAwayAfterSecondTime++
                            }
                            scoreAwayBeforeFullTime++
                        }
                    }
                    // New lists are built each time so that rows already added keep the score they
                    // had when they were created.
                    val score = mutableListOf(scoreHomeBeforeFullTime, scoreAwayBeforeFullTime)
                    scoreList2 = mutableListOf(scoreHomeAfterSecondTime, scoreAwayAfterSecondTime).toList()
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = score.toList(),
                                    event = DicTimelineTypes.SCORE_CHANGE,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )

                    // Only first-period goals update the half-time score, and the last one reached
                    // wins. Example: home scores at 20', away at 40' and home at 60', leaving
                    // scoreList at [1, 1], scoreList2 at [1, 0] and the running total at [2, 1].
                    if (timeline.periodNumber == PeriodEvents.FIRST_TIME.id) {
                        scoreList = score
                    }
                }
                // A missed penalty changes no counter; it only shows the score current at that
                // moment.
                DicTimelineTypes.PENALTY_MISSED -> {
                    val participants = timeline.participants.filter { it.person != null }
                    val score = mutableListOf(scoreHomeBeforeFullTime, scoreAwayBeforeFullTime)
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = score.toList(),
                                    event = DicTimelineTypes.PENALTY_MISSED,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
                // isMissedPenalty is false when the next entry is a SCORE_CHANGE; that kick
                // is counted into the shootout score. It is true when any other type follows, and
                // null when this entry is the last one in the list.
                DicTimelineTypes.PENALTY_SHOOTOUT -> {
                    val participants = timeline.participants.filter { it.person != null }
                    // indexOf finds the first entry equal to this one, and the lookahead inspects
                    // the element right after that position; the size check keeps the index in
                    // range when this is the last entry.
                    val nextTimeline =
                            if ((timelines.size - 1) >= (timelines.indexOf(timeline) + 1) && timelines[timelines.indexOf(timeline) + 1].type == DicTimelineTypes.SCORE_CHANGE) {
                                // The kicking side is read from the last remaining participant. If
                                // that name is not the home team name, including when there are no
                                // participants, the kick counts for the away side.
                                val teamName = participants.lastOrNull()?.team?.name
                                if (teamName == homeTeamName) {
                                    scoreHomeShootout++
                                } else {
                                    scoreAwayShootout++
                                }
                                // Snapshot of the shootout tally after this kick; the value left
                                // after the loop is shown on the shootout header.
                                scoreList3 = mutableListOf(scoreHomeShootout, scoreAwayShootout).toList()

                                false
                            } else if (
                                    (timelines.size - 1) >= (timelines.indexOf(timeline) + 1) &&
                                    timelines[timelines.indexOf(timeline) + 1].type != DicTimelineTypes.SCORE_CHANGE
                            ) {
                                true
                            } else {
                                null
                            }
                    outcomes.add(
                            UIMatchReview(
                                    isFirstHalf = null,
                                    isFirstAddedTime = null,
                                    isMissedPenalty = nextTimeline,
                                    home = isHomePlayer(homeTeamName, participants),
                                    participants = participants,
                                    time = timeline.time.toString(),
                                    additionalTime = timeline.timeAdditional,
                                    score = emptyList(),
                                    event = DicTimelineTypes.PENALTY_SHOOTOUT,
                                    periodId = timeline.periodNumber ?: -1
                            )
                    )
                }
            }
        }

        // Header for the first period, placed at the top of the result even when the first period
        // has no events; it shows the half-time score.
        val startMainTime = UIMatchReview(
                isFirstHalf = true,
                home = false,
                participants = emptyList(),
                time = "0",
                additionalTime = null,
                score = scoreList,
                event = null,
                periodId = null
        )
        // Header for the second period, showing only the goals scored in that period.
        val endMainTime = startMainTime.copy(
                isFirstHalf = false,
                score = scoreList2
        )
        // The extra-time headers carry no score; endDopTime opens the second extra period.
        val startDopTime = startMainTime.copy(
                isFirstHalf = null,
                isFirstAddedTime = true,
                score = emptyList()
        )
        val endDopTime = startDopTime.copy(
                isFirstAddedTime = false,
        )
        // Shootout header showing the final shootout tally.
        val startPenaltyShootout = startDopTime.copy(
                isFirstAddedTime = null,
                isPenaltyShootType = true,
                score = scoreList3
        )

        // Rows are grouped by periodId and keep their input order inside each group; shootout rows
        // are selected by event type instead of by period.
        var events = outcomes.filter { it.periodId == PeriodEvents.FIRST_TIME.id }.toMutableList()
        // Because this header is always inserted, events is never empty and the check below always
        // succeeds.
        events.add(0, startMainTime)
        var secondTimeEvents = outcomes.filter { it.periodId == PeriodEvents.SECOND_TIME.id }.toMutableList()
        val firstDopTimeEvents = outcomes.filter { it.periodId == PeriodEvents.DOP_TIME.id }.toMutableList()
        val secondDopTimeEvents = outcomes.filter { it.periodId == PeriodEvents.DOP_TIME_SECOND.id }.toMutableList()
        val penaltyShootoutEvents = outcomes.filter { it.event == DicTimelineTypes.PENALTY_SHOOTOUT }.toMutableList()

        // The last item of each period section gets no divider
        if (events.isNotEmpty()) {
            // The last row of each section gets shouldShowLine = false; when the first period has
            // no events, that row is the header itself.
            events[events.lastIndex] = events[events.lastIndex].copy(shouldShowLine = false)
        }

        if (secondTimeEvents.isNotEmpty()) {
            // The other headers are inserted only when their section has rows, so an empty period
            // adds nothing to the result.
            secondTimeEvents.add(0, endMainTime)
            secondTimeEvents[secondTimeEvents.lastIndex] = secondTimeEvents[secondTimeEvents.lastIndex].copy(shouldShowLine = false)
        }

        if (firstDopTimeEvents.isNotEmpty()) {
            firstDopTimeEvents.add(0, startDopTime)
            firstDopTimeEvents[firstDopTimeEvents.lastIndex] = firstDopTimeEvents[firstDopTimeEvents.lastIndex].copy(shouldShowLine = false)
        }

        if (secondDopTimeEvents.isNotEmpty()) {
            secondDopTimeEvents.add(0, endDopTime)
            secondDopTimeEvents[secondDopTimeEvents.lastIndex] = secondDopTimeEvents[secondDopTimeEvents.lastIndex].copy(shouldShowLine = false)
        }

        if (penaltyShootoutEvents.isNotEmpty()) {
            penaltyShootoutEvents.add(0, startPenaltyShootout)
            penaltyShootoutEvents[penaltyShootoutEvents.lastIndex] = penaltyShootoutEvents[penaltyShootoutEvents.lastIndex].copy(shouldShowLine = false)
        }

        // Sections are joined in match order: first period, second period, both extra periods,
        // then the shootout.
        return events.asSequence()
                .plus(secondTimeEvents)
                .plus(firstDopTimeEvents)
                .plus(secondDopTimeEvents)
                .plus(penaltyShootoutEvents)
                .toList()
    }

    /**
     * Returns the side of the first participant whose timelineType is Main, and later participants
     * are ignored. With no Main participant, or an empty list, the entry counts as away, and that
     * also steers the score counters above.
     */
    private fun isHomePlayer(homeName: String, participants: List<UITimeLineParticipantModel>): Boolean {
        participants.forEach {
            if (it.timelineType == UITimelineType.Main) {
                return it.team.name == homeName
            }
        }

        return false
    }
}
