/*
 * Builds the away team's UI model and maps its coach through CoachMapper.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.Away

@Single
class AwayTeamMapper(
    private val coachMapper : CoachMapper
) : Mapper<Away?, UITeamHomeAway> {
    override fun transform(data: Away?): UITeamHomeAway {
        return UITeamHomeAway(
            id = data?.id.orDefault(),
            nameEn =  data?.nameEn.orEmpty(),
            nameRu =  data?.nameRu.orEmpty(),
            logo =  data?.logo.orEmpty(),
            goals = (data?.goals ?: data?.goalsTotal).orDefault(),
            goalsPenalty = data?.goalsPenalty,
            goalsOvertime = data?.goalsOvertime,
            coach = coachMapper.transform(data = data?.coach),
        )
    }
}
