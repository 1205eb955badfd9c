/*
 * Converts one set of tennis point-by-point data into its UI form, mapping each game through
 * TennisPointByPointGameMapper and keeping the games in their original order.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.pointByPoint.TennisDataPointByPoint

@Single
class TennisDataPointByPointSetMapper(
    private val tennisPointByPointGame: TennisPointByPointGameMapper,
) : Mapper<TennisDataPointByPoint.Set, UiTennisPointByPoint.UiTennisPointByPointSet> {
    /**
     * The input set itself must be non-null. Only its number, games and duration may be absent,
     * and missing games become an empty list.
     */
    override fun transform(data: TennisDataPointByPoint.Set): UiTennisPointByPoint.UiTennisPointByPointSet {
        return UiTennisPointByPoint.UiTennisPointByPointSet(
            number = data.number.orDefault(),
            games = data.games?.map { tennisPointByPointGame.transform(it) } ?: emptyList(),
            duration = data.duration.orDefault()
        )
    }
}
