/*
 * Maps a nullable Season to a UISeason, defaulting a missing name to an empty string and a missing
 * id through orDefault.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UISeason
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Season

@Single
class SeasonMapper : Mapper<Season?, UISeason> {
    override fun transform(data: Season?): UISeason = UISeason(
        id = data?.id.orDefault(),
        name = data?.name ?: ""
    )
}
