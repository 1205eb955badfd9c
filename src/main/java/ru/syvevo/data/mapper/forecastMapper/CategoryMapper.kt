/*
 * Flattens a category response into a UI category model with id, title and uri; a null response
 * still yields a model filled with fallback values.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UICategoryModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.CategoryResponse

@Single
class CategoryMapper : Mapper<CategoryResponse?, UICategoryModel> {
    override fun transform(data: CategoryResponse?): UICategoryModel {
        return UICategoryModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            uri = data?.uri.orEmpty()
        )
    }
}
