/*
 * Builds a UIReferee from a nullable Referee with no null fields: names default to empty strings
 * and the id is filled in by orDefault.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIReferee
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Referee

@Single
class RefereeMapper : Mapper<Referee?, UIReferee> {
    override fun transform(data: Referee?): UIReferee = UIReferee(
        id = data?.id.orDefault(),
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: ""
    )
}
