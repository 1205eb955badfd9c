/*
 * Maps a coach to its UI model, copying the three name fields and taking the flag from the coach's
 * country logo.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UICoach
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Coach

@Single
class CoachMapper : Mapper<Coach?, UICoach> {
    override fun transform(data: Coach?): UICoach {
        return UICoach(
            id = data?.id.orDefault(),
            name = data?.name.orEmpty(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            countryFlag = data?.country?.logo.orEmpty()
        )
    }
}
