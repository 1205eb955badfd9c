/*
 * Produces the home-then-away participant list for a top-match attributes object from each side's
 * nameRu and logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.MapperList
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.events.newevents.new_events_top.AttributesMatch

@Single
class NewTopParticipantMapper : MapperList<AttributesMatch?, UIParticipantModel> {

    /**
     * Exactly two entries come back whatever the input; a null attributes object or a missing side
     * yields an entry with an empty name and logo.
     */
    override fun transform(data: AttributesMatch?): List<UIParticipantModel> {
        return mutableListOf(
            // home team
            UIParticipantModel(
                name = data?.home?.nameRu.orEmpty(),
                logo = data?.home?.logo.orEmpty()
            ),
            // away team
            UIParticipantModel(
                name = data?.away?.nameRu.orEmpty(),
                logo = data?.away?.logo.orEmpty()
            )
        )
    }
}
