/*
 * Produces the same UiTennis model as TennisMapper, but from a single-match tennis response whose
 * sides are homeTeam, home2Team, awayTeam and away2Team, and whose ground type sits under the
 * league. Players go through PlayerTennisNewMapper, while live text, pair-game and result flags
 * use the same AmpDataUtils helpers, so both sources render alike. Safe calls throughout let a
 * null response still produce a full model.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.tennis.TennisMatchesSingleEvent

@Single
class TennisNewMapper(
    private val playerMapper: PlayerTennisNewMapper,
) : Mapper<TennisMatchesSingleEvent?, UiTennis> {
    override fun transform(data: TennisMatchesSingleEvent?): UiTennis {
        return UiTennis(
            homePlayer1 = playerMapper.transform(data?.homeTeam),
            homePlayer2 = playerMapper.transform(data?.home2Team),
            awayPlayer1 = playerMapper.transform(data?.awayTeam),
            awayPlayer2 = playerMapper.transform(data?.away2Team),
            isPairGame = AmpDataUtils.isTennisPairGame(
                data?.homeTeam, data?.home2Team,
                data?.awayTeam, data?.away2Team
            ),
            liveText = AmpDataUtils.getTennisLiveText(
                AmpDataUtils.isLive(data?.status),
                data?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
                data?.currentPeriod
            ),
            isHomeWinner = AmpDataUtils.isTennisHomeWinner(data?.homeTeam?.score, data?.awayTeam?.score),
            isAwayWinner = AmpDataUtils.isTennisAwayWinner(data?.homeTeam?.score, data?.awayTeam?.score),
            isHomeLoser = AmpDataUtils.isTennisHomeLoser(data?.homeTeam?.score, data?.awayTeam?.score),
            isAwayLoser = AmpDataUtils.isTennisAwayLoser(data?.homeTeam?.score, data?.awayTeam?.score),
            groundType = UIGroundType(id = 0, nameEn = data?.league?.groundType?.nameEn ?: "",
                nameRu = data?.league?.groundType?.nameRu ?: ""),
            currentGameServe = data?.currentGameServe.orEmpty()
        )
    }
}
