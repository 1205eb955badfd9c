/*
 * Turns a referee response into UIReferee and never returns null: a null referee yields a model
 * with the default id and empty name fields.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIReferee
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Referee

@Single
class RefereeMapper : Mapper<Referee?, UIReferee?> {

    override fun transform(data: Referee?): UIReferee {
        return UIReferee(
            id = data?.id.orDefault(),
            name = data?.name.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            nameRu = data?.nameRu.orEmpty(),
        )
    }
}
