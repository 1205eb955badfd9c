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
        // Reads the match directly rather than nested attributes. Every access is null-safe, so a
        // null match still yields a UiTennis.
        return with(data) {
            UiTennis(
                player1 = playerMapper.transform(this?.homeTeam),
                player2 = playerMapper.transform(this?.home2Team),
                player3 = playerMapper.transform(this?.awayTeam),
                player4 = playerMapper.transform(this?.away2Team),
                isDoubles = AmpDataUtils.isTennisPairGame(this?.homeTeam, this?.home2Team, this?.awayTeam, this?.away2Team),
                tennisLiveText = AmpDataUtils.getTennisLiveText(
                    AmpDataUtils.isLive(this?.status),
                    this?.let { AmpDataUtils.isTennisTieBreak(it) }.orDefault(),
                    this?.currentPeriod
                ),
                homePlayerWinner = AmpDataUtils.isTennisHomeWinner(this?.homeTeam?.score, this?.awayTeam?.score),
                awayPlayerWinner = AmpDataUtils.isTennisAwayWinner(this?.homeTeam?.score, this?.awayTeam?.score),
                homePlayerLoser = AmpDataUtils.isTennisHomeLoser(this?.homeTeam?.score, this?.awayTeam?.score),
                awayPlayerLoser = AmpDataUtils.isTennisAwayLoser(this?.homeTeam?.score, this?.awayTeam?.score),
                tennisFirstTeamServes = this?.currentGameServe ?: ""
            )
        }
    }
}
