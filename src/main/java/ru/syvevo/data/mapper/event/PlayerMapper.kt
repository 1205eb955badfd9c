/*
 * Converts one tennis participant record from a match response into the event-screen player model,
 * or returns null when the record itself is null. Rank text and the current set number are derived
 * through AmpDataUtils before the model is built. Names, logo, current game score, rank type and
 * country code become empty strings when absent, while set and tie-break scores pass through
 * unchanged.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player

@Single
class PlayerMapper : Mapper<Player?, UIPlayer?> {

    override fun transform(data: Player?): UIPlayer? {
        // Returning early means a caller such as SearchEventsTennisMapper gets a null slot for a
        // missing doubles partner rather than a placeholder player.
        data ?: return null

        val rankText = AmpDataUtils.getTennisRankText(
            rankType = data.rankType,
            rank = data.rank,
        )

        // All five set scores go to the helper together, and its result is stored on the model as
        // currentSetNumber.
        val currentSetNumber = AmpDataUtils.getTennisCurrentSetNumber(
            scoreFirst = data.scoreFirst,
            scoreSecond = data.scoreSecond,
            scoreThird = data.scoreThird,
            scoreFourth = data.scoreFourth,
            scoreFifth = data.scoreFifth,
        )

        return UIPlayer(
            id = data.id.orDefault().toInt(),
            nameRu = data.nameRu.orEmpty(),
            nameEn = data.nameEn.orEmpty(),
            nameWithCountryRu = AmpDataUtils.getNameWithCountry(name = data.nameRu, countryCode = data.countryCode),
            nameWithCountryEn = AmpDataUtils.getNameWithCountry(name = data.nameEn, countryCode = data.countryCode),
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
            rankType = data.rankType.orEmpty(),
            rankNumber = data.rank.orDefault(),
            rankTennisText = rankText,
            countryCode = data.countryCode.orEmpty(),
            currentSetNumber = currentSetNumber,
        )
    }
}
