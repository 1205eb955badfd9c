/*
 * Turns a possibly null widget attributes object into a list of participants, home first and away
 * second, each built from that side's nameRu and logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.MapperList
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.events.newevents.AttributesWidgets

@Single
class NewParticipantMapper : MapperList<AttributesWidgets?, UIParticipantModel> {

    /**
     * Always returns exactly two entries, even for null input, in which case both have an empty
     * name and logo, so index 0 is home and index 1 is away.
     */
    override fun transform(data: AttributesWidgets?): List<UIParticipantModel> {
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
