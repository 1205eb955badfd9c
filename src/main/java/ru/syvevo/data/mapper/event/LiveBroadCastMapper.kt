/*
 * Converts a live-broadcast response into UILiveBroadcastModel, widening the orDefault bookmaker
 * id to Long and replacing a missing url or company name with an empty string.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UILiveBroadcastModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.LiveBroadcastResponse

@Single
class LiveBroadCastMapper : Mapper<LiveBroadcastResponse, UILiveBroadcastModel> {
    override fun transform(data: LiveBroadcastResponse): UILiveBroadcastModel =
        UILiveBroadcastModel(
            bookMakerId = data.bookmakerId.orDefault().toLong(),
            url = data.url.orEmpty(),
            companyName = data.companyName.orEmpty(),
        )
}
