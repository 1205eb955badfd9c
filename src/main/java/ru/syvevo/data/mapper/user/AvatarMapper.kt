/*
 * Turns a nullable avatar response into the UI avatar model without leaving nulls: the id goes
 * through orDefault and both links fall back to empty strings.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIAvatarModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.AvatarResponse

@Single
class AvatarMapper : Mapper<AvatarResponse?, UIAvatarModel> {
    override fun transform(data: AvatarResponse?): UIAvatarModel {
        return UIAvatarModel(
            id = data?.id.orDefault(),
            thumbnailUri = data?.thumbnailUri ?: "",
            fullUri = data?.fullUri ?: "",
        )
    }
}
