/*
 * Turns a MatchData into UiTennis. PlayerMapper maps the four player slots, and AmpDataUtils
 * derives the pair-game flag, live text and result flags from the same attributes object.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.tennis.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.MatchData

@Single
class TennisMapper(
    private val playerMapper: PlayerMapper
): Mapper<MatchData?, UiTennis> {

    override fun transform(data: MatchData?): UiTennis {
        // Every field is read from data?.attributes through this. A null match or null attributes
        // therefore passes nulls into each mapper and helper instead of failing.
        return with(data?.attributes) {
            // The winner and loser flags compare only the home1 and away1 scores. The tie-break
            // check runs only when attributes exist; otherwise orDefault supplies the value passed
            // to getTennisLiveText.
            UiTennis(
                homePlayer1 = playerMapper.transform(this?.home1),
                homePlayer2 = playerMapper.transform(this?.home2),
                awayPlayer1 = playerMapper.transform(this?.away1),
                awayPlayer2 = playerMapper.transform(this?.away2),
                isPairGame = AmpDataUtils.isTennisPairGame(this?.home1, this?.home2, this?.away1, this?.away2),
                liveText = AmpDataUtils.getTennisLiveText(
                    AmpDataUtils.isLive(this?.status),
                    this?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
                    this?.currentPeriod
                ),
                isHomeWinner = AmpDataUtils.isTennisHomeWinner(this?.home1?.score, this?.away1?.score),
                isAwayWinner = AmpDataUtils.isTennisAwayWinner(this?.home1?.score, this?.away1?.score),
                isHomeLoser = AmpDataUtils.isTennisHomeLoser(this?.home1?.score, this?.away1?.score),
                isAwayLoser = AmpDataUtils.isTennisAwayLoser(this?.home1?.score, this?.away1?.score),
                currentGameServe = this?.currentGameServe ?: ""
            )
        }
    }
}
