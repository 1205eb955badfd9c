/*
 * Maps a city to its UI model; a null city gives a model with empty names and an id taken from
 * orDefault.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UICity
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.City

@Single
class CityMapper : Mapper<City?, UICity> {
    override fun transform(data: City?): UICity {
        return UICity(
            id = data?.id.orDefault(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty()
        )
    }
}
