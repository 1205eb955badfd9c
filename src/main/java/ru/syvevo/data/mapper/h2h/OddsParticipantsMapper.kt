/*
 * Maps a nullable participant response to UIOddsParticipantsModel and flattens the nested team
 * into teamName and teamId. The image address is built by appending the path of the team's last
 * image to a fixed host. Every model gets the same Basic authorization value produced with
 * toBase64.
 */
package ru.syvevo.data.mapper.h2h

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.toBase64
import ru.syvevo.domain.model.h2h.UIOddsParticipantsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsParticipantsResponse

@Single
class OddsParticipantsMapper : Mapper<OddsParticipantsResponse?, UIOddsParticipantsModel> {

    override fun transform(data: OddsParticipantsResponse?): UIOddsParticipantsModel =
        UIOddsParticipantsModel(
            id = data?.id.orDefault(),
            role = data?.role.orDefault(),
            teamName = data?.team?.name.orEmpty(),
            teamId = data?.team?.id.orDefault(),
            image = "https://images.example${data?.team?.images?.lastOrNull()?.path.orEmpty()}",
            accessToken = "Basic ${"API_USER:API_PASSWORD".toBase64()}"
        )
}
