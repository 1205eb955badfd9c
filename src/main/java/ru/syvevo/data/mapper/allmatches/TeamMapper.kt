/*
 * Builds a UITeam from a nullable Team response. The coach goes through CoachMapper, and the
 * display score is built by AmpDataUtils.getScore from the total and penalty goals.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.UITeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.Team

@Single
class TeamMapper(
    private val coachMapper: CoachMapper
): Mapper<Team?, UITeam> {

    /**
     * A null Team still yields a UITeam: the names and logo become empty strings, the id goes
     * through orDefault, and the per-period goals, penalty and formation stay null.
     */
    override fun transform(data: Team?): UITeam = UITeam(
        id = data?.id.orDefault(),
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: "",
        goalsTotal = data?.goalsTotal,
        goalsFirst = data?.goalsFirst,
        goalsSecond = data?.goalsSecond,
        goalsThird = data?.goalsThird,
        goalsPenalty = data?.goalsPenalty,
        logo = data?.logo ?: "",
        coach = coachMapper.transform(data?.coach),
        formation = data?.formation,
        score = AmpDataUtils.getScore(
            data?.goalsTotal,
            data?.goalsPenalty
        )
    )
}
