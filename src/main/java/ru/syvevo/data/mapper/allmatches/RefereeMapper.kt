/*
 * Converts a nullable referee into UIReferee, with empty strings for missing names and orDefault
 * for the id.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIReferee
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Referee

@Single
class RefereeMapper() : Mapper<Referee?, UIReferee> {
    /**
     * A null referee still produces a UIReferee, with every name empty.
     */
    override fun transform(data: Referee?): UIReferee {
        return UIReferee(
            id = data?.id.orDefault(),
            name = data?.name ?: "",
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: ""
        )
    }
}
