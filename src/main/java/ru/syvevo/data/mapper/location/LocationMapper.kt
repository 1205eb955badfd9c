/*
 * Maps a location response to the UI location model, filling each missing text field with an empty
 * string, a missing residents list with an empty list, and the id through orDefault.
 */
package ru.syvevo.data.mapper.location

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.location.UILocationModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.responce.location.LocationInfoResponse

@Single
class LocationMapper : Mapper<LocationInfoResponse, UILocationModel> {
    override fun transform(data: LocationInfoResponse) = UILocationModel(
        id = data.id.orDefault(),
        name = data.name ?: "",
        url = data.url ?: "",
        dimension = data.dimension ?: "",
        created = data.created ?: "",
        type = data.type ?: "",
        residents = data.residents.orEmpty()
    )
}
