/*
 * Turns the response for a newly created forecast into a UI model of its id, title and author. It
 * reuses the author mapper, so an author is built the same way as in full forecasts, even when it
 * is absent.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UICreatedForecastModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.CreatedForecastResponse

@Single
class CreatedForecastMapper(
    private val authorMapper: AuthorMapper
) : Mapper<CreatedForecastResponse?, UICreatedForecastModel> {
    override fun transform(data: CreatedForecastResponse?): UICreatedForecastModel {
        return UICreatedForecastModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            author = authorMapper.transform(data?.author),
        )
    }
}
