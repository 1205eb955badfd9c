/*
 * Converts one game of point-by-point data into its display form. Each point is mapped with
 * TennisPointMapper, and then the winner flags are recomputed across the ordered sequence.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint

@Single
class TennisPointByPointGameMapper(
    private val tennisPointMapper: TennisPointMapper
) : Mapper<TennisDataPointByPoint.Game, UiTennisPointByPoint.UiTennisPointByPointGame> {
    override fun transform(data: TennisDataPointByPoint.Game): UiTennisPointByPoint.UiTennisPointByPointGame {
        return UiTennisPointByPoint.UiTennisPointByPointGame(
            points = data.points?.map(tennisPointMapper::transform)?.generatePointDisplays() ?: emptyList(),
            number = data.number.orDefault(),
            serve = data.serve.orEmpty(),
            win = data.win.orEmpty(),
            isBreak = data.isBreak.orDefault(),
            isTieBreak = data.isTieBreak.orDefault(),
            scoreHome = data.scoreHome.orDefault(),
            scoreAway = data.scoreAway.orDefault()
        )
    }
}
