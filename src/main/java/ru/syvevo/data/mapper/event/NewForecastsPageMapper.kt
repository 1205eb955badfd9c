/*
 * Converts a possibly null competition into the forecasts-page model, carrying only its nameRu as
 * apiName; a null competition or name gives an empty apiName.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIForecastsPageModel
import ru.syvevo.entities.response.matches.Competition

@Single
class NewForecastsPageMapper : Mapper<Competition?, UIForecastsPageModel> {
    override fun transform(data: Competition?): UIForecastsPageModel {
        return UIForecastsPageModel(
            apiName = data?.nameRu.orEmpty(),
        )
    }
}
