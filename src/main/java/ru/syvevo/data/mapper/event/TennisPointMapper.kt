/*
 * Copies one raw point into the display model, filling missing fields through orDefault and
 * orEmpty. When points pass through TennisPointByPointGameMapper, generatePointDisplays replaces
 * the winner flags set here.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint

@Single
class TennisPointMapper : Mapper<TennisDataPointByPoint.Point, UiTennisPointByPoint.UiTennisPoint> {
    override fun transform(data: TennisDataPointByPoint.Point): UiTennisPointByPoint.UiTennisPoint {
        return UiTennisPointByPoint.UiTennisPoint(
            pointNumber = data.pointNumber.orDefault(),
            homeScore = data.homeScore.orDefault(),
            awayScore = data.awayScore.orDefault(),
            homeStr = data.homeStr.orEmpty(),
            awayStr = data.awayStr.orEmpty(),
            isWinnerHome = data.isWinnerHome.orDefault(),
            isWinnerAway = data.isWinnerAway.orDefault()
        )
    }
}
