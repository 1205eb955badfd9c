/*
 * Maps notification meta data to its UI form for NotificationMapper, which may pass a null meta.
 * Text fields default to empty strings and the ban flag goes through orDefault.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.notification.UIMeta
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.notification.MetaResponse

@Single
class MetaMapper : Mapper<MetaResponse?, UIMeta> {
    override fun transform(data: MetaResponse?): UIMeta {
        return UIMeta(
            label = data?.label ?: "",
            trend = data?.trend ?: "",
            avatarUri = data?.avatarUri ?: "",
            status = data?.status ?: "",
            ban = data?.ban.orDefault()
        )
    }
}
