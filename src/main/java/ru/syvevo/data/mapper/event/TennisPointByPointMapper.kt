/*
 * Maps a whole point-by-point response set by set through TennisDataPointByPointSetMapper, after
 * first filling in running game scores.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint

@Single
class TennisPointByPointMapper(
    private val tennisDataPointByPointSet: TennisDataPointByPointSetMapper,
) : Mapper<TennisDataPointByPoint?, UiTennisPointByPoint> {
    override fun transform(data: TennisDataPointByPoint?): UiTennisPointByPoint {
        // calculateScores runs before mapping so that each game carries cumulative per-set scores.
        // A null response, or one without sets, yields an empty set list.
        val tennis = data.calculateScores()
        return UiTennisPointByPoint(
            sets = tennis?.sets?.map(tennisDataPointByPointSet::transform) ?: emptyList()
        )
    }
}
