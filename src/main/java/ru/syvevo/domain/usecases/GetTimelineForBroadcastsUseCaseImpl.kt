/*
 * Turns a match timeline read from OddsRepository into the UIBroadcast list shown as a broadcast
 * feed. invoke reads the repository flow on the IO dispatcher and passes its final list to
 * getBroadcasts, with the whole read wrapped by retryCall. getBroadcasts works on its own mutable
 * copy of the timeline. It finds the home and away teams, takes the final score, moves the
 * break-start event and rewrites penalty-shootout attempts. It then maps each event to a
 * UIBroadcast, marks which team scored, and returns the result reversed.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.broadcasts.UIBroadcast
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.utils.emitFlow
import ru.syvevo.domain.utils.next
import ru.syvevo.domain.utils.retryCall

/**
 * Registered with Koin as a factory, so each injection creates a new instance; apart from the
 * fixed keyEvents list it keeps no state between calls.
 */
@Factory
class GetTimelineForBroadcastsUseCaseImpl(
    internal val repository: OddsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) :
    GetTimelineForBroadcastsUseCase {

    /**
     * Types kept when isKeyEvents is true; each broadcast's type is checked against this list, so
     * any type missing here never appears in the key-events feed.
     */
    private val keyEvents =
        listOf(
            DicTimelineTypes.MATCH_STARTED,
            DicTimelineTypes.PENALTY_AWARDED,
            DicTimelineTypes.BREAK_START,
            DicTimelineTypes.MATCH_ENDED,
            DicTimelineTypes.PENALTY_MISSED,
            DicTimelineTypes.SCORE_CHANGE,
            DicTimelineTypes.YELLOW_CARD,
            DicTimelineTypes.YELLOW_RED_CARD,
            DicTimelineTypes.RED_CARD,
            DicTimelineTypes.SUBSTITUTION
        )

    /**
     * networkCall is passed unchanged to the repository, and repeatCount is handed to retryCall.
     */
    override fun invoke(
        sportId: Int,
        eventId: Long,
        isKeyEvents: Boolean,
        networkCall: Boolean,
        repeatCount: Long,
    ): Flow<List<UIBroadcast>?> {
        return emitFlow {
            withContext(dispatcherProvider.io) {
                // last() suspends until the repository flow completes and keeps only its final
                // list; an empty flow makes last() throw NoSuchElementException.
                val timelines = repository.getTimeline(sportId, eventId, networkCall).last()
                getBroadcasts(timelines, isKeyEvents)
            }
        }.retryCall(
            repeatCount = repeatCount,
        )
    }

    /**
     * The result lists the surviving events in the reverse of the processed timeline order, and is
     * null rather than empty when nothing survives.
     */
    internal fun getBroadcasts(
        timelineList: List<UITimeline>,
        isKeyEvents: Boolean,
    ): List<UIBroadcast>? {
        val list = arrayListOf<UIBroadcast>()

        // This copy takes all the moves and removals below, so the caller's list is never changed;
        // the name shadows the parameter.
        var timelineList = timelineList.toMutableList()

        var homeParticipantId: Int? = null
        var awayParticipantId: Int? = null
        var homeTeamName: String = ""
        var awayTeamName: String = ""

        // Team ids and names come only from the first event, and each role is taken once. If the
        // first event lacks a role, that id stays null and that name stays empty for every
        // broadcast.
        timelineList.firstOrNull()?.let { timeLine ->
            timeLine.participants?.forEach { participant ->
                if (homeParticipantId != null && awayParticipantId != null) return@forEach
                if (homeParticipantId == null && participant.role == DicRoles.HOME_TEAM) {
                    homeParticipantId = participant.id
                    homeTeamName = participant.team.name
                }
                if (awayParticipantId == null && participant.role == DicRoles.AWAY_TEAM) {
                    awayParticipantId = participant.id
                    awayTeamName = participant.team.name
                }
            }
        }

        var homeScore = 0
        var awayScore = 0

        // The score comes from the last SCORE_CHANGE in the whole timeline, and the same home and
        // away values go into every broadcast; a team with no matching score entry keeps 0.
        timelineList.findLast {
            (it.type == DicTimelineTypes.SCORE_CHANGE)
        }?.let { timeline ->
            timeline.scores?.find {
                it.participantId == homeParticipantId?.toLong()
            }?.let {
                homeScore = it.value
            }

            timeline.scores?.find {
                it.participantId == awayParticipantId?.toLong()
            }?.let {
                awayScore = it.value
            }
        }

        // Place the break start right after the last event of the first half
        timelineList.find {
            (it.type == DicTimelineTypes.BREAK_START)
        }?.let { breakStart ->

            val sortedList = timelineList

            // sortedList is the same list object as timelineList, so this move changes the list
            // used by every later step.
            val lastEventFirstTime = sortedList.findLast {
                it.periodNumber == PeriodEvents.FIRST_TIME.id
            }

            if (breakStart != lastEventFirstTime) {
                val indexOfBreakStart = sortedList.indexOf(breakStart)

                if (indexOfBreakStart > 0) {
                    sortedList.removeAt(indexOfBreakStart)
                }

                // The index is looked up after the removal, so it already reflects the shift. When
                // no first-period event exists, indexOf gives -1 and inc() turns it into 0, so the
                // break goes first.
                sortedList.add(
                    sortedList.indexOf(lastEventFirstTime).inc(),
                    breakStart
                )

            }
        }

        val events: List<UITimeline> =
            timelineList.filter {
                (it.periodNumber == PeriodEvents.PENALTY.id)
            }

        // Penalty shootout attempts become scored or missed penalties depending on the following event
        if (events.isNotEmpty()) {

            val penaltyShootoutEvents = events.toMutableList()
            // The shootout block is re-inserted at the position of the first penalty-period
            // event, after all of that period's events are removed.
            val indexOfPenaltyShootout = timelineList.indexOf(penaltyShootoutEvents.first())

            val penaltyShootoutEventsRaw = mutableListOf<UITimeline>()

            // Only PENALTY_SHOOTOUT events for which next returns an element are kept. One
            // followed by SCORE_CHANGE becomes a scored attempt, and any other becomes
            // PENALTY_MISSED. The SCORE_CHANGE events themselves and every other penalty-period
            // event are dropped.
            penaltyShootoutEvents.forEach { event ->
                val next: UITimeline? = penaltyShootoutEvents.next(event)

                if (next != null) {
                    if (event.type == DicTimelineTypes.PENALTY_SHOOTOUT && next.type == DicTimelineTypes.SCORE_CHANGE) {
                        // The type is changed on the copy, so the input element keeps its original
                        // type.
                        event.copy().also {
                            it.type = DicTimelineTypes.SCORE_CHANGE
                        }.also {
                            penaltyShootoutEventsRaw.add(it)
                        }
                    } else if (event.type == DicTimelineTypes.PENALTY_SHOOTOUT && next.type != DicTimelineTypes.SCORE_CHANGE) {
                        event.copy().also {
                            it.type = DicTimelineTypes.PENALTY_MISSED
                        }.also {
                            penaltyShootoutEventsRaw.add(it)
                        }
                    }
                }
            }

            // The index taken before removal stays in range, because the first penalty-period
            // event sat there and every removed element was at or after it. For example, with
            // penalty events at 10 to 15 in a list of 16, the size drops to 10 and the rewritten
            // block goes in at 10.
            timelineList.removeAll(penaltyShootoutEvents)

            timelineList.addAll(indexOfPenaltyShootout, penaltyShootoutEventsRaw)
        }

        timelineList.forEach { timeline ->

            val homeParticipants = ArrayList<UITimeLineParticipantModel>()
            var awayParticipants: ArrayList<UITimeLineParticipantModel>? = null

            // Type 1 participants go to the home list and type 2 to the away list; any other type
            // goes nowhere. The away list is created on its first entry, so it stays null when
            // there is none.
            timeline.participants.forEach { participant ->
                if (participant.type == 1) {
                    homeParticipants.add(participant)
                } else if (participant.type == 2) {
                    if (awayParticipants == null) awayParticipants = ArrayList()
                    awayParticipants?.add(participant)
                }
            }

            val currentType: UIDicTimelineType = timeline.type
            // The title is the dictionary nameReal for the type id, or an empty string when the id
            // is unknown; such items are removed at the end unless they carry a comment.
            val currentTitle: String =
                DicTimelineTypes.types.find {
                    it.id == timeline.type.id
                }?.nameReal.orEmpty()

            val broadcast =
                UIBroadcast(
                    currentType,
                    currentTitle,
                    timeline.time,
                    timeline.timeAdditional,
                    timeline.periodNumber,
                    timeline.comment,
                    homeParticipants,
                    awayParticipants,
                    homeTeamName,
                    awayTeamName,
                    homeScore,
                    awayScore,
                    timeline.scores
                )

            // With isKeyEvents set, a non-key event is skipped here and never reaches the score
            // bookkeeping below.
            if (!isKeyEvents) {
                list.add(broadcast)
            } else {
                if (broadcast.type in keyEvents) {
                    list.add(broadcast)
                } else {
                    return@forEach
                }
            }

            // Scorer counts are taken over the score changes added so far, the current one
            // included, so a player's first goal counts 1 and their second counts 2; null ids
            // match each other.
            if (broadcast.type == DicTimelineTypes.SCORE_CHANGE && !broadcast.isPeriodPenalty) {
                val scoreChangeEvents = list.filter { it.type == DicTimelineTypes.SCORE_CHANGE }

                broadcast.countPlayerMain = scoreChangeEvents.count { el ->
                    el.playerMain?.id == broadcast.playerMain?.id
                }

                broadcast.countPlayerAuxiliary = scoreChangeEvents.count { el ->
                    el.playerAuxiliary?.id == broadcast.playerAuxiliary?.id
                }

                // A lone score change credits whichever current score is above zero, checking home
                // first. Later ones are compared with the previous change at size - 2, since the
                // current broadcast is last in the filtered list. For example, a previous 1–0 and
                // a current 1–1 credits the away team.
                if (scoreChangeEvents.size == 1) {
                    if (broadcast.homeScoreCurrent > 0) {
                        broadcast.teamScoreChanged = broadcast.teamHome
                    } else if (broadcast.awayScoreCurrent > 0) {
                        broadcast.teamScoreChanged = broadcast.teamAway
                    }
                } else if (scoreChangeEvents.size > 1) {
                    val lastScoreChangeEvent = scoreChangeEvents[scoreChangeEvents.size - 2]

                    if (broadcast.homeScoreCurrent != lastScoreChangeEvent.homeScoreCurrent) {
                        broadcast.teamScoreChanged = broadcast.teamHome
                    } else if (broadcast.awayScoreCurrent != lastScoreChangeEvent.awayScoreCurrent) {
                        broadcast.teamScoreChanged = broadcast.teamAway
                    }
                }
            }
        }

        // Removes items whose type had no dictionary title and that carry no comment.
        list.removeAll {
            it.title == "" && it.comment.isNullOrEmpty()
        }

        // reversed() builds a new list in the reverse of the processed timeline order.
        return if (list.isNotEmpty()) list.reversed() else null
    }

}
