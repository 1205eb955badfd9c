/*
 * Converts timeline responses into UI timeline entries one for one, keeping input order. Event
 * type strings go through TimeLineEventMapper and each present player goes through
 * TimeLinePlayerMapper. Minute, side and extra minute are copied unchanged.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.timeline.UITimelineNew
import ru.syvevo.entities.response.oddsEvents.timeline.TimelineResponseNew

@Single
class NewTimelineMapper(
    private val timeLineEventMapper: TimeLineEventMapper,
    private val timeLinePlayerMapper: TimeLinePlayerMapper,
) : Mapper<List<TimelineResponseNew>, List<UITimelineNew>> {

    override fun transform(data: List<TimelineResponseNew>): List<UITimelineNew> {
        val result = mutableListOf<UITimelineNew>()
        // An empty input yields an empty list, and a missing first or second player stays null
        // instead of being mapped.
        data.forEach { response ->
            val timelineNews = UITimelineNew(
                type = timeLineEventMapper.transform(response.type),
                minute = response.minute,
                side = response.side,
                extraMinute = response.extraMinute,
                firstPlayer = response.firstPlayer?.let { timeLinePlayerMapper.transform(it) },
                secondPlayer = response.secondPlayer?.let { timeLinePlayerMapper.transform(it) },
            )
            result.add(timelineNews)
        }
        return result
    }
}
