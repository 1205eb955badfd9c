/*
 * Maps a nullable OddsParticipantsNewResponse to a UIOddsParticipantsNewModel that carries only
 * the id, using the orDefault fallback when the response or its id is null.
 */
package ru.syvevo.data.mapper.h2h

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.h2h.UIOddsParticipantsNewModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsParticipantsNewResponse

@Single
class OddsParticipantsNewMapper : Mapper<OddsParticipantsNewResponse?, UIOddsParticipantsNewModel> {

    override fun transform(data: OddsParticipantsNewResponse?): UIOddsParticipantsNewModel =
        UIOddsParticipantsNewModel(
            id = data?.id.orDefault()
        )
}
