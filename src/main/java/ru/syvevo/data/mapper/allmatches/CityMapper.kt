/*
 * Turns a nullable City response into a UICity, so a null city still yields an object whose two
 * names are empty strings instead of null.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UICity
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.City

@Single
class CityMapper: Mapper<City?, UICity> {

    override fun transform(data: City?): UICity {
        return UICity(
            id = data?.id.orDefault(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty()
        )
    }

}
