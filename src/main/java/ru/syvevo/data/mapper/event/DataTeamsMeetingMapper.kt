/*
 * Maps one teams meeting entry: it keeps the entry's id and passes its attributes to
 * AttributesTeamsMeetingMapper, which maps the home and away teams.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIDataTeamsMeeting
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.DataTeamsMeeting

@Single
class DataTeamsMeetingMapper (
    private val attributesMapper :AttributesTeamsMeetingMapper
) : Mapper<DataTeamsMeeting?, UIDataTeamsMeeting> {
    override fun transform(data: DataTeamsMeeting?): UIDataTeamsMeeting  {
        return UIDataTeamsMeeting(
            id = data?.id.orDefault(),
            attributes = attributesMapper.transform(data = data?.attributes)
        )
    }
}
