/*
 * Copies a forecasts page's API name and URI into its UI model, replacing a null response or null
 * field with an empty string.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIForecastsPageModel
import ru.syvevo.entities.response.events.ForecastsPageResponse

@Single
class ForecastsPageMapper : Mapper<ForecastsPageResponse?, UIForecastsPageModel> {

    override fun transform(data: ForecastsPageResponse?): UIForecastsPageModel {
        return UIForecastsPageModel(
            apiName = data?.apiName ?: "",
            uri = data?.uri ?: "",
        )
    }
}
