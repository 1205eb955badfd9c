/*
 * Maps the attributes of one teams meeting to the UI model. Fields are handled as in
 * AttributesLasMatchesMapper, but the source and result types differ.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAttributesMeeting
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.AttributesMeeting

@Single
class AttributesTeamsMeetingMapper(
    private val homeMapper: HomeTeamMapper,
    private val awayMapper: AwayTeamMapper
) : Mapper<AttributesMeeting?, UIAttributesMeeting> {
    override fun transform(data: AttributesMeeting?): UIAttributesMeeting {
        return UIAttributesMeeting(
            id = data?.id.orDefault(),
            dateTime = data?.dateTime.orEmpty(),
            home = homeMapper.transform(data?.home),
            away = awayMapper.transform(data?.away)
        )
    }
}
