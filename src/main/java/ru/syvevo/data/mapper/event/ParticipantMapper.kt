/*
 * Maps one participant response to a UI participant by copying its name and logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.events.ParticipantResponse

@Single
class ParticipantMapper : Mapper<ParticipantResponse?, UIParticipantModel> {

    override fun transform(data: ParticipantResponse?): UIParticipantModel {
        // A null response yields a participant with empty name and logo, the same result as a
        // response whose name and logo are both null.
        return data?.let {
            UIParticipantModel(
                name = it.name.orEmpty(),
                logo = it.logo.orEmpty()
            )
        }
            ?: UIParticipantModel(
                name = "",
                logo = ""
            )
    }
}
