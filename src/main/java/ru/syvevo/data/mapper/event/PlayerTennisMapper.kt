/*
 * Builds the all-matches tennis player model from the same participant record, returning null for
 * a null record. Three values are derived first: the current set number, then the current set
 * score and the current tie-break score, with the last two turned into text by toStringOrEmpty.
 * Unlike the event-screen mappers, this one keeps rank type, rank and country code nullable and
 * produces no rank text or name-with-country fields.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.tennis.UIPlayer
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis
import ru.syvevo.entities.util.toStringOrEmpty

@Single
class PlayerTennisMapper : Mapper<TeamHomeAwayTennis?, UIPlayer?> {

    override fun transform(data: TeamHomeAwayTennis?): UIPlayer? {
        data ?: return null

        val currentSetNumber = AmpDataUtils.getTennisCurrentSetNumber(
            scoreFirst = data.scoreFirst,
            scoreSecond = data.scoreSecond,
            scoreThird = data.scoreThird,
            scoreFourth = data.scoreFourth,
            scoreFifth = data.scoreFifth,
        )

        // The set score is looked up from the five set columns alone, without the set number
        // computed above, and its result is turned into text for scoreCurrentSet.
        val scoreCurrentSet = AmpDataUtils.getTennisScoreCurrentSet(
            scoreFirst = data.scoreFirst,
            scoreSecond = data.scoreSecond,
            scoreThird = data.scoreThird,
            scoreFourth = data.scoreFourth,
            scoreFifth = data.scoreFifth,
        ).toStringOrEmpty()

        // This call must come after currentSetNumber is computed, because the helper receives that
        // number alongside the five tie-break columns.
        val scoreCurrentTieBreak = AmpDataUtils.getTennisScoreCurrentTieBreak(
            tieBreakFirst = data.tieBreakFirst,
            tieBreakSecond = data.tieBreakSecond,
            tieBreakThird = data.tieBreakThird,
            tieBreakFourth = data.tieBreakFourth,
            tieBreakFifth = data.tieBreakFifth,
            currentSetNumber = currentSetNumber,
        ).toStringOrEmpty()

        return UIPlayer(
            id = data.id.toLong().orDefault().toInt(),
            nameRu = data.nameRu.orEmpty(),
            nameEn = data.nameEn.orEmpty(),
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
            scoreCurrentSet = scoreCurrentSet,
            scoreCurrentTieBreak = scoreCurrentTieBreak,
            currentSetNumber = currentSetNumber,
        )
    }
}
