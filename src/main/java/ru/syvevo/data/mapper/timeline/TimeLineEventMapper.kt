/*
 * Translates a raw timeline event code string into the UI event enum by exact match.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.timeline.UITimelineEventType

@Single
class TimeLineEventMapper : Mapper<String, UITimelineEventType> {

    override fun transform(data: String): UITimelineEventType {
        // Matching is exact and case-sensitive, so "Goal" or any code not listed here falls to
        // NOTHING instead of throwing. Supporting a new event code therefore needs both an enum
        // constant and a branch here.
        return when (data) {
            "assist" -> UITimelineEventType.ASSIST
            "red_card" -> UITimelineEventType.RED_CARD
            "yellow_card" -> UITimelineEventType.YELLOW_CARD
            "end_1st_extra" -> UITimelineEventType.END_1ST_EXTRA
            "end_1st_half" -> UITimelineEventType.END_1ST_HALF
            "goal" -> UITimelineEventType.GOAL
            "end_2nd_extra" -> UITimelineEventType.END_2ND_EXTRA
            "end_2nd_half" -> UITimelineEventType.END_2ND_HALF
            "second_yellow_card" -> UITimelineEventType.SECOND_YELLOW_CARD
            "penalty_missed" -> UITimelineEventType.PENALTY_MISSED
            "own_goal" -> UITimelineEventType.OWN_GOAL
            "penalty_scored" -> UITimelineEventType.PENALTY_SCORED
            else -> UITimelineEventType.NOTHING
        }
    }
}
