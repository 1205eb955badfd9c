/*
 * Converts a possibly null TagResponse into a UITagModel, using orDefault for the id and orEmpty
 * for title and uri, so a null response maps to a model built only from fallbacks.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UITagModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.TagResponse

@Single
class TagMapper : Mapper<TagResponse?, UITagModel> {
    override fun transform(data: TagResponse?): UITagModel =
        UITagModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            uri = data?.uri.orEmpty()
        )
}
