/*
 * Maps one match entry of a team's last-matches list. It keeps the entry's id and hands its
 * attributes to AttributesLasMatchesMapper; AllLasMatchesMapper calls it once per match.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAllEvents
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.DataTeamsAllEvents

@Single
class DataAllLasMatchesMapper(
    private val attributesLasMatchesMapper: AttributesLasMatchesMapper,
) : Mapper<DataTeamsAllEvents?, UIAllEvents> {
    override fun transform(data: DataTeamsAllEvents?): UIAllEvents {
        return UIAllEvents(
            id = data?.id.orDefault(),
            attributes = attributesLasMatchesMapper.transform(data = data?.attributes)
        )
    }

}
