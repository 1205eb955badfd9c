/*
 * Builds UiTennis directly from a TennisMatchesLeagueResponse.Match. PlayerTennisMapper maps the
 * homeTeam, home2Team, awayTeam and away2Team slots, and AmpDataUtils supplies the pair-game flag,
 * live text and result flags. The fields are read from the match itself rather than from a nested
 * attributes object.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.event.PlayerTennisMapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.tennis.UiTennis
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class TennisNewMapper(
    private val playerMapper: PlayerTennisMapper
): Mapper<TennisMatchesLeagueResponse.Match?, UiTennis> {

    override fun transform(data: TennisMatchesLeagueResponse.Match?): UiTennis {
        // Here this is the nullable match, so every access is null-safe. A null match still
        // produces a UiTennis, built from what the mappers and helpers return for null input.
        return with(data) {
            // isTennisTieBreak is called as an extension brought into scope by with(AmpDataUtils).
            // It runs only for a non-null match, and orDefault covers the null case. The result
            // flags compare only the homeTeam and awayTeam scores.
            UiTennis(
                homePlayer1 = playerMapper.transform(this?.homeTeam),
                homePlayer2 = playerMapper.transform(this?.home2Team),
                awayPlayer1 = playerMapper.transform(this?.awayTeam),
                awayPlayer2 = playerMapper.transform(this?.away2Team),
                isPairGame = AmpDataUtils.isTennisPairGame(this?.homeTeam, this?.home2Team, this?.awayTeam, this?.away2Team),
                liveText = AmpDataUtils.getTennisLiveText(
                    AmpDataUtils.isLive(this?.status),
                    this?.let { with(AmpDataUtils) { it.isTennisTieBreak() } }.orDefault(),
                    this?.currentPeriod
                ),
                isHomeWinner = AmpDataUtils.isTennisHomeWinner(this?.homeTeam?.score, this?.awayTeam?.score),
                isAwayWinner = AmpDataUtils.isTennisAwayWinner(this?.homeTeam?.score, this?.awayTeam?.score),
                isHomeLoser = AmpDataUtils.isTennisHomeLoser(this?.homeTeam?.score, this?.awayTeam?.score),
                isAwayLoser = AmpDataUtils.isTennisAwayLoser(this?.homeTeam?.score, this?.awayTeam?.score),
                currentGameServe = this?.currentGameServe ?: ""
            )
        }
    }
}
