/*
 * Turns one nullable top-event tennis match response into the UiTennis display model, with a null
 * match or missing attributes never causing a failure. Player and surface fields go to the
 * injected PlayerMapper and GroundTypeMapper. Pair detection, live text and result flags come from
 * AmpDataUtils.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.new_events_top.DataMatch

@Single
class TopEventTennisMapper(
    private val playerMapper: PlayerMapper,
    private val groundTypeMapper: GroundTypeMapper
) : Mapper<DataMatch?, UiTennis> {

    override fun transform(data: DataMatch?): UiTennis {
        // Read once. Every later access uses a safe call, so a null match passes null into each
        // mapper and helper instead of throwing.
        val attributes = data?.attributes
        // All four result flags are decided from the first home and first away player scores only,
        // even in pair games. The tie-break check runs only when attributes exist and otherwise
        // falls back through orDefault. A missing currentGameServe becomes an empty string.
        return UiTennis(
            homePlayer1 = playerMapper.transform(attributes?.home1),
            homePlayer2 = playerMapper.transform(attributes?.home2),
            awayPlayer1 = playerMapper.transform(attributes?.away1),
            awayPlayer2 = playerMapper.transform(attributes?.away2),
            isPairGame = AmpDataUtils.isTennisPairGame(
                homePlayer1 = attributes?.home1,
                homePlayer2 = attributes?.home2,
                awayPlayer1 = attributes?.away1,
                awayPlayer2 = attributes?.away2
            ),
            liveText = AmpDataUtils.getTennisLiveText(
                isLive = AmpDataUtils.isLive(attributes?.status),
                isTieBreak = attributes?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
                currentPeriod = attributes?.currentPeriod
            ),
            isHomeWinner = AmpDataUtils.isTennisHomeWinner(
                attributes?.home1?.score,
                attributes?.away1?.score
            ),
            isAwayWinner = AmpDataUtils.isTennisAwayWinner(
                attributes?.home1?.score,
                attributes?.away1?.score
            ),
            isHomeLoser = AmpDataUtils.isTennisHomeLoser(
                attributes?.home1?.score,
                attributes?.away1?.score
            ),
            isAwayLoser = AmpDataUtils.isTennisAwayLoser(
                attributes?.home1?.score,
                attributes?.away1?.score
            ),
            groundType = groundTypeMapper.transform(attributes?.competition?.groundType),
            currentGameServe = attributes?.currentGameServe ?: ""
        )
    }

}
