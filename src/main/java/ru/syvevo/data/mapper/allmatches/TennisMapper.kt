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
        // Every read goes through a safe call, so null data or attributes still yield a UiTennis
        // built from nulls and defaults.
        return with(data?.attributes) {
            UiTennis(
                player1 = playerMapper.transform(this?.home1),
                player2 = playerMapper.transform(this?.home2),
                player3 = playerMapper.transform(this?.away1),
                player4 = playerMapper.transform(this?.away2),
                isDoubles = AmpDataUtils.isTennisPairGame(this?.home1, this?.home2, this?.away1, this?.away2),
                tennisLiveText = AmpDataUtils.getTennisLiveText(
                    AmpDataUtils.isLive(this?.status),
                    this?.let { AmpDataUtils.isTennisTieBreak(it) }.orDefault(),
                    this?.currentPeriod
                ),
                homePlayerWinner = AmpDataUtils.isTennisHomeWinner(this?.home1?.score, this?.away1?.score),
                awayPlayerWinner = AmpDataUtils.isTennisAwayWinner(this?.home1?.score, this?.away1?.score),
                homePlayerLoser = AmpDataUtils.isTennisHomeLoser(this?.home1?.score, this?.away1?.score),
                awayPlayerLoser = AmpDataUtils.isTennisAwayLoser(this?.home1?.score, this?.away1?.score),
                tennisFirstTeamServes = this?.currentGameServe ?: ""
            )
        }
    }
}
