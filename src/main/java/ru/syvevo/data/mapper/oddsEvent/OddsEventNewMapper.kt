/*
 * Maps the newer odds event response to UIOddsEventNew. Each participant is handed to
 * OddsParticipantsMapper and each score to ScoresMapper, and Koin injects both. A null response
 * still gives a model: scalar fields go through orDefault, summary becomes an empty map and both
 * lists become empty.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.h2h.OddsParticipantsMapper
import ru.syvevo.data.mapper.h2h.ScoresMapper
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsEventNewResponse

@Single
class OddsEventNewMapper(
    private val oddsParticipantsMapper: OddsParticipantsMapper,
    private val scoresMapper: ScoresMapper,
) : Mapper<OddsEventNewResponse?, UIOddsEventNew> {

    override fun transform(data: OddsEventNewResponse?): UIOddsEventNew {
        return UIOddsEventNew(
            id = data?.id.orDefault(),
            gameMinute = data?.gameMinute.orDefault(),
            statusId = data?.statusId.orDefault(),
            summary = data?.summary ?: mapOf(),
            participants = data?.participants?.map { oddsParticipantsMapper.transform(it) } ?: emptyList(),
            scores = data?.scores?.map { scoresMapper.transform(it) } ?: emptyList()
        )
    }
}
