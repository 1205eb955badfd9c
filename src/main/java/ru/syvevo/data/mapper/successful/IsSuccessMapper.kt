/*
 * Converts an IsSuccessResponse into a UIIsSuccessModel, replacing a null success flag with the
 * orDefault fallback, as a Koin singleton.
 */
package ru.syvevo.data.mapper.successful

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.IsSuccessResponse

@Single
class IsSuccessMapper : Mapper<IsSuccessResponse, UIIsSuccessModel> {

    override fun transform(data: IsSuccessResponse): UIIsSuccessModel {
        return UIIsSuccessModel(data.success.orDefault())
    }

}
