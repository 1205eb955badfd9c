/*
 * Flattens one tennis participant from a competition-events response into a UITeamHomeAwayTennis,
 * turning each absent field, or an absent participant, into a default. Numeric set scores and
 * tie-break counts go through orDefault, names and logo become empty strings, and the current-game
 * score is kept as text.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents

@Single
class HomeAwayTeamForTennisMapper : Mapper<CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?, UITeamHomeAwayTennis> {

    override fun transform(data: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?): UITeamHomeAwayTennis {
        // Sets one to five and their tie-breaks are mapped slot by slot, so a set not yet played
        // arrives null and takes the orDefault value instead of being dropped.
        return UITeamHomeAwayTennis(
            id = data?.id.orDefault(),
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: "",
            logo = data?.logo ?: "",
            score = data?.score.orDefault(),
            scoreFirst = data?.scoreFirst.orDefault(),
            scoreSecond = data?.scoreSecond.orDefault(),
            scoreThird = data?.scoreThird.orDefault(),
            scoreFourth = data?.scoreFourth.orDefault(),
            scoreFifth = data?.scoreFifth.orDefault(),
            scoreCurrentGame = data?.scoreCurrentGame.orEmpty(),
            tieBreakFirst = data?.tieBreakFirst.orDefault(),
            tieBreakSecond = data?.tieBreakSecond.orDefault(),
            tieBreakThird = data?.tieBreakThird.orDefault(),
            tieBreakFourth = data?.tieBreakFourth.orDefault(),
            tieBreakFifth = data?.tieBreakFifth.orDefault()
        )
    }
}
