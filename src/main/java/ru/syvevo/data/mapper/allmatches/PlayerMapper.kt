/*
 * Maps one tennis side from competition events into a UIPlayer, or returns null when the side is
 * missing. The current set number is derived once from the five set scores and reused both as a
 * field and to pick the current tie-break. Raw set and tie-break scores are copied unchanged,
 * while the derived current-set and tie-break values are rendered as text.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.tennis.UIPlayer
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player
import ru.syvevo.entities.util.toStringOrEmpty

@Single
class PlayerMapper : Mapper<Player?, UIPlayer?> {
    override fun transform(data: Player?): UIPlayer? {
        // A missing side yields null rather than an empty player, so callers must handle an absent
        // UIPlayer.
        data ?: return null
        // Computed before the constructor so that the stored currentSetNumber and the tie-break
        // lookup below use the same value. The scores are passed in set order from first to fifth.
        val currentSetNumber = AmpDataUtils.getTennisCurrentSetNumber(
            data.scoreFirst, data.scoreSecond, data.scoreThird, data.scoreFourth, data.scoreFifth
        )
        // Nullable per-set scores stay nullable, while scoreCurrentGame and the derived
        // current-set and tie-break texts fall back to empty strings.
        return UIPlayer(
            id = data.id.orDefault().toInt(),
            nameRu = data.nameRu ?: "",
            nameEn = data.nameEn ?: "",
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
            logo = data.logo ?: "",
            rankType = data.rankType ?: "",
            rankNumber = data.rank.orDefault(),
            countryCode = data.countryCode ?: "",
            scoreCurrentSet = AmpDataUtils.getTennisScoreCurrentSet(
                data.scoreFirst, data.scoreSecond, data.scoreThird, data.scoreFourth, data.scoreFifth
            ).toStringOrEmpty(),
            scoreCurrentTieBreak = AmpDataUtils.getTennisScoreCurrentTieBreak(
                data.tieBreakFirst, data.tieBreakSecond, data.tieBreakThird, data.tieBreakFourth,
                data.tieBreakFifth, currentSetNumber
            ).toStringOrEmpty(),
            currentSetNumber = currentSetNumber
        )
    }
}
