/*
 * Maps timeline responses to UI timeline entries, dispatching on a sport id that callers must set
 * on the shared instance before calling transform. Only football is handled. Each response becomes
 * one entry whose participants and scores go through the injected participant and score mappers.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.timeline.UITimeLineCoordinates
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.entities.response.oddsEvents.timeline.TimelineResponse
import kotlin.properties.Delegates

@Single
class TimelineMapper(
    private val timelineParticipantsMapper: TimelineParticipantsMapper,
    private val scoreMapper: TimeLineScoreMapper
) : Mapper<List<TimelineResponse>, List<UITimeline>> {

    /**
     * Backed by Delegates.notNull, so reading it before any assignment throws
     * IllegalStateException. Because the mapper is a single instance, a value set by one caller
     * remains for the next caller.
     */
    var sportId by Delegates.notNull<Int>()

    override fun transform(data: List<TimelineResponse>): List<UITimeline> {
        // Any sport id other than football's throws, so callers may only pass football timelines
        // here.
        return when (sportId) {
            DicSports.FOOTBALL.id -> transformFootball(data)
            else -> throw Exception("sport id not found")
        }
    }

    private fun transformFootball(data: List<TimelineResponse>): List<UITimeline> {
        val result = mutableListOf<UITimeline>()
        // Output keeps input order. A null eventAdditionalTime becomes 0, so an event with
        // eventTime 45 and no added time gets timeAdditional 0.
        data.forEach { response ->
            result.add(
                UITimeline(
                    type = DicTimelineTypes.getType(response.type),
                    comment = response.comment,
                    time = response.eventTime,
                    timeAdditional = response.eventAdditionalTime ?: 0,
                    coordinates = UITimeLineCoordinates(
                        x = response.contexts.x,
                        y = response.contexts.y
                    ),
                    periodNumber = response.periodId,
                    participants = response.participants.map { timelineParticipantsMapper.transform(it) },
                    scores = response.scores.map { scoreMapper.transform(it) }
                )
            )
        }
        return result
    }
}
