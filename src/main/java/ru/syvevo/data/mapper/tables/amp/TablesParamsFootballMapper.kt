/*
 * Copies the seven football standing counters from a `PositionFootball` into `UIParamsFootball`.
 * Each nullable counter is replaced through `orDefault()`, so the UI model never receives a null.
 * `TablesPositionsMapper` calls it once per football table row.
 */
package ru.syvevo.data.mapper.tables.amp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.table.football.UIParamsFootball
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.tables.PositionFootball

@Single
class TablesParamsFootballMapper : Mapper<PositionFootball, UIParamsFootball> {

    /**
     * Each field maps one-to-one by name, and no totals are recomputed, so `points` is not derived
     * from the win and draw counts.
     */
    override fun transform(data: PositionFootball): UIParamsFootball {
        return with(data) {
            UIParamsFootball(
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
