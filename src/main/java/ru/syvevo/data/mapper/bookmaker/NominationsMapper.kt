/*
 * Maps a possibly null nomination to UINominations, with a missing nomination or uri becoming an
 * empty string.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UINominations
import ru.syvevo.entities.response.bookmaker.Nominations

@Single
class NominationsMapper : Mapper<Nominations?, UINominations> {
    override fun transform(data: Nominations?): UINominations {
        return UINominations(nomination = data?.nomination.orEmpty(), uri = data?.uri.orEmpty())
    }
}
