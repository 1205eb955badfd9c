/*
 * Copies the seven hockey standing counters from a `PositionHockey` into `UIParamsHockey`,
 * replacing each null with `orDefault()`. `TablesPositionsMapper` calls it once per hockey table
 * row. The field set is the same as in the football mapper, but the source and target types are
 * separate.
 */
package ru.syvevo.data.mapper.tables.amp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.table.UIParamsHockey
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.tables.PositionHockey

@Single
class TablesParamsHockeyMapper : Mapper<PositionHockey, UIParamsHockey> {

    /**
     * No values are derived here; a counter missing from the response arrives as the `orDefault()`
     * value and not as null.
     */
    override fun transform(data: PositionHockey): UIParamsHockey {
        return with(data) {
            UIParamsHockey(
                scored = scored.orDefault(),
                conceded = conceded.orDefault(),
                all = all.orDefault(),
                win = win.orDefault(),
                draw = draw.orDefault(),
                lose = lose.orDefault(),
                points = points.orDefault()
            )
        }
    }
}
