package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIGroup
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class GroupTennisMapper : Mapper<TennisMatchesLeagueResponse.Group?, UIGroup> {
    /**
     * Name is filled from nameRu, not from a separate name field. A null group therefore gives
     * empty name and nameRu, and a null nameEn.
     */
    override fun transform(data: TennisMatchesLeagueResponse.Group?): UIGroup {
        return UIGroup(
            id = data?.id.orDefault(),
            name = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn,
            nameRu = data?.nameRu.orEmpty()
        )
    }
}
