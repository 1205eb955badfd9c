/*
 * Unwraps the nested data object of a forecast-stats response into UIForecastsStats.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIForecastsStats
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.ForecastStatsDto

@Single
class ForecastsStatsMapper : Mapper<ForecastStatsDto?, UIForecastsStats> {
    override fun transform(data: ForecastStatsDto?): UIForecastsStats =
        UIForecastsStats(
            matchId = data?.data?.matchId.orDefault(),
            sportId = data?.data?.sportId.orDefault(),
            forecastCount = data?.data?.forecastCount.orDefault()
        )
}
