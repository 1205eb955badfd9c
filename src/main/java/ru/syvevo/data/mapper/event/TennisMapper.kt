/*
 * Builds the screen model for one tennis match from a nullable widget-attributes response.
 * PlayerMapper handles the four player slots and GroundTypeMapper handles the competition ground
 * type, while the pair-game, live-text and result flags come from AmpDataUtils. Every read goes
 * through a safe call, so a null response still yields a complete UiTennis.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.AttributesWidgets

@Single
class TennisMapper(
    private val playerMapper: PlayerMapper,
    private val groundTypeMapper: GroundTypeMapper,
) : Mapper<AttributesWidgets?, UiTennis> {
    override fun transform(data: AttributesWidgets?): UiTennis {
        return UiTennis(
            homePlayer1 = playerMapper.transform(data?.home1),
            homePlayer2 = playerMapper.transform(data?.home2),
            awayPlayer1 = playerMapper.transform(data?.away1),
            awayPlayer2 = playerMapper.transform(data?.away2),
            isPairGame = AmpDataUtils.isTennisPairGame(
                data?.home1, data?.home2,
                data?.away1, data?.away2
            ),
            liveText = AmpDataUtils.getTennisLiveText(
                AmpDataUtils.isLive(data?.status),
                data?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
                data?.currentPeriod
            ),
            isHomeWinner = AmpDataUtils.isTennisHomeWinner(data?.home1?.score, data?.away1?.score),
            isAwayWinner = AmpDataUtils.isTennisAwayWinner(data?.home1?.score, data?.away1?.score),
            isHomeLoser = AmpDataUtils.isTennisHomeLoser(data?.home1?.score, data?.away1?.score),
            isAwayLoser = AmpDataUtils.isTennisAwayLoser(data?.home1?.score, data?.away1?.score),
            groundType = groundTypeMapper.transform(data?.competition?.groundType),
            currentGameServe = data?.currentGameServe.orEmpty()
        )
    }
}
