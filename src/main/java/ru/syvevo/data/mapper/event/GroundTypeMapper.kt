/*
 * Converts a nullable ground-type response into a UIGroundType, so a missing response or missing
 * names still yield a full model with an orDefault id and empty names.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.League.GroundType

@Single
class GroundTypeMapper : Mapper<GroundType?, UIGroundType> {
    override fun transform(data: GroundType?): UIGroundType {
        return UIGroundType(
            id = data?.id.orDefault(),
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: ""
        )
    }
}
