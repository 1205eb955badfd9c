/*
 * Maps the win, loss and return counts of a short stats response into a UI model. A null response
 * or null counts are replaced with orDefault values, and Koin keeps a single instance.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIForecasterShortStatsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.ForecasterShortStatsResponse

@Single
class ForecasterShortStatsMapper : Mapper<ForecasterShortStatsResponse?, UIForecasterShortStatsModel> {
    override fun transform(data: ForecasterShortStatsResponse?): UIForecasterShortStatsModel {
        return UIForecasterShortStatsModel(
            wins = data?.wins.orDefault(),
            losses = data?.losses.orDefault(),
            returns = data?.returns.orDefault()
        )
    }
}
