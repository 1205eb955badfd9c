/*
 * Maps a tennis participant record to the same event-screen player model that PlayerMapper
 * produces, returning null for a null record. The country code is read from the nested country
 * object and used for both name-with-country strings and the countryCode field. Rank type and rank
 * stay nullable on the model, but rank text is still derived from them, and the current set number
 * comes from the five set scores.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis

@Single
class PlayerTennisNewMapper : Mapper<TeamHomeAwayTennis?, UIPlayer?> {

    override fun transform(data: TeamHomeAwayTennis?): UIPlayer? {
        data ?: return null

        val rankText = AmpDataUtils.getTennisRankText(
            rankType = data.rankType,
            rank = data.rank,
        )

        val currentSetNumber = AmpDataUtils.getTennisCurrentSetNumber(
            scoreFirst = data.scoreFirst,
            scoreSecond = data.scoreSecond,
            scoreThird = data.scoreThird,
            scoreFourth = data.scoreFourth,
            scoreFifth = data.scoreFifth,
        )

        return UIPlayer(
            id = data.id.toLong().orDefault().toInt(),
            nameRu = data.nameRu.orEmpty(),
            nameEn = data.nameEn.orEmpty(),
            nameWithCountryRu = AmpDataUtils.getNameWithCountry(name = data.nameRu, countryCode = data.country?.code),
            nameWithCountryEn = AmpDataUtils.getNameWithCountry(name = data.nameEn, countryCode = data.country?.code),
            score = data.score,
            scoreFirst = data.scoreFirst,
            scoreSecond = data.scoreSecond,
            scoreThird = data.scoreThird,
            scoreFourth = data.scoreFourth,
            scoreFifth = data.scoreFifth,
            scoreCurrentGame = data.scoreCurrentGame.orEmpty(),
            tieBreakFirst = data.tieBreakFirst,
            tieBreakSecond = data.tieBreakSecond,
            tieBreakThird = data.tieBreakThird,
            tieBreakFourth = data.tieBreakFourth,
            tieBreakFifth = data.tieBreakFifth,
            logo = data.logo.orEmpty(),
            rankType = data.rankType,
            rankNumber = data.rank,
            countryCode = data.country?.code,
            rankTennisText = rankText,
            currentSetNumber = currentSetNumber,
        )
    }
}
