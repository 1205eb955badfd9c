/*
 * Copies a timeline player's id and name into the UI player model without conversion;
 * NewTimelineMapper calls it only for players that are present.
 */
package ru.syvevo.data.mapper.timeline

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.timeline.UITimelinePlayer
import ru.syvevo.entities.response.oddsEvents.timeline.TimelinePlayer

@Single
class TimeLinePlayerMapper : Mapper<TimelinePlayer, UITimelinePlayer> {

    override fun transform(data: TimelinePlayer): UITimelinePlayer {
        return UITimelinePlayer(
            id = data.id,
            name = data.name
        )
    }
}
