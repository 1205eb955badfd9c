/*
 * Builds the tennis widget model for a search result from its attributes and handles a null input
 * through safe calls at every step. Each of the four participant slots goes through PlayerMapper.
 * The doubles flag, live text and result flags come from AmpDataUtils, and the ground type is
 * delegated to GroundTypeMapper.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.AttributesWidgetsNew

@Single
class SearchEventsTennisMapper(
    private val playerMapper: PlayerMapper,
    private val groundTypeMapper: GroundTypeMapper,
) : Mapper<AttributesWidgetsNew?, UiTennis> {

    override fun transform(data: AttributesWidgetsNew?): UiTennis {
        // Despite the local names, home2 feeds homePlayer2 and away1 feeds awayPlayer1. Any null
        // slot stays null in the result.
        val player1Home = playerMapper.transform(data = data?.home1)
        val player1Away = playerMapper.transform(data = data?.home2)
        val player2Home = playerMapper.transform(data = data?.away1)
        val player2Away = playerMapper.transform(data = data?.away2)
        val isPairGame = AmpDataUtils.isTennisPairGame(
            homePlayer1 = data?.home1,
            homePlayer2 = data?.home2,
            awayPlayer1 = data?.away1,
            awayPlayer2 = data?.away2,
        )
        val tennisLiveTextData = AmpDataUtils.getTennisLiveText(
            isLive = AmpDataUtils.isLive(status = data?.status),
            isTieBreak = data?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
            currentPeriod = data?.currentPeriod,
        )
        // All four result flags are computed from the same two score values, home1 and away1.
        val isHomeWin = AmpDataUtils.isTennisHomeWinner(
            score1 = data?.home1?.score,
            score2 = data?.away1?.score,
        )
        val isAwayWin = AmpDataUtils.isTennisAwayWinner(
            score1 = data?.home1?.score,
            score2 = data?.away1?.score,
        )
        val isHomeLoser = AmpDataUtils.isTennisHomeLoser(
            score1 = data?.home1?.score,
            score2 = data?.away1?.score,
        )
        val isAwayLoser = AmpDataUtils.isTennisAwayLoser(
            score1 = data?.home1?.score,
            score2 = data?.away1?.score,
        )
        // The ground type is read from the nested competition, so a missing competition passes
        // null to GroundTypeMapper.
        val groundType = groundTypeMapper.transform(data = data?.competition?.groundType)
        val currentGameServe = data?.currentGameServe.orEmpty()

        return UiTennis(
            homePlayer1 = player1Home,
            homePlayer2 = player1Away,
            awayPlayer1 = player2Home,
            awayPlayer2 = player2Away,
            isPairGame = isPairGame,
            liveText = tennisLiveTextData,
            isHomeWinner = isHomeWin,
            isAwayWinner = isAwayWin,
            isHomeLoser = isHomeLoser,
            isAwayLoser = isAwayLoser,
            groundType = groundType,
            currentGameServe = currentGameServe,
        )
    }
}
