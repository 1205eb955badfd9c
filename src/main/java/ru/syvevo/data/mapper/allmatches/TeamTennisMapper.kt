/*
 * Adapts a home or away tennis team entry from the competition events response into the shared
 * UITeam model.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UITeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents

@Single
class TeamTennisMapper: Mapper<CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?, UITeam> {

    override fun transform(data: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?): UITeam {
        // Tennis scores fill the goal slots: score becomes goalsTotal and the per-set scores fill
        // goalsFirst to goalsThird. Penalty is fixed at 0, coach is null and formation is empty.
        // The id passes through orDefault and toInt(). The score text is the total as a string, so
        // a null score gives an empty string.
        return UITeam(
            id = data?.id.orDefault().toInt(),
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: "",
            goalsTotal = data?.score,
            goalsFirst = data?.scoreFirst,
            goalsSecond = data?.scoreSecond,
            goalsThird = data?.scoreThird,
            goalsPenalty = 0,
            logo = data?.logo ?: "",
            coach = null,
            formation = "",
            score = data?.score?.toString() ?: ""
        )
    }
}
