/*
 * Converts a tennis stage from the league response into the shared UIStage model.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIStage
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class StageTennisMapper() : Mapper<TennisMatchesLeagueResponse.Stage?, UIStage> {
    /**
     * name is filled from nameEn, so name and nameEn always hold the same text. A null stage gives
     * empty names and an id from orDefault.
     */
    override fun transform(data: TennisMatchesLeagueResponse.Stage?): UIStage {
        return UIStage(
            id = data?.id.orDefault(),
            name = data?.nameEn ?: "",
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: ""
        )
    }
}
