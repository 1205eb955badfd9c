/*
 * Builds the UI label state from a nullable response; if the response, its color or its label is
 * null, that field becomes an empty string.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.user.UILabelStateModel
import ru.syvevo.entities.response.user.LabelStateResponse

@Single
class LabelStateMapper : Mapper<LabelStateResponse?, UILabelStateModel> {
    override fun transform(data: LabelStateResponse?): UILabelStateModel {
        return UILabelStateModel(
            color = data?.color ?: "",
            label = data?.label ?: "",
        )
    }
}
