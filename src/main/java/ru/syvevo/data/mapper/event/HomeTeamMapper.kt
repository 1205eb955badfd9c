/*
 * Maps a home-team response into UITeamHomeAway, passing the coach to CoachMapper even when the
 * team itself is null and defaulting a missing id, names and logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.Home

@Single
class HomeTeamMapper(private val coachMapper: CoachMapper) :
    Mapper<Home?, UITeamHomeAway> {

    override fun transform(data: Home?): UITeamHomeAway {
        // goals falls back to goalsTotal when goals is null, while penalty and overtime goals stay
        // nullable, so their absence remains visible to the UI.
        return UITeamHomeAway(
            id = data?.id.orDefault(),
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: "",
            coach = coachMapper.transform(data?.coach),
            logo = data?.logo ?: "",
            goals = (data?.goals ?: data?.goalsTotal).orDefault(),
            goalsPenalty = data?.goalsPenalty,
            goalsOvertime = data?.goalsOvertime
        )
    }
}
