package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UICompetition
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Competition

@Single
class CompetitionMapper: Mapper<Competition?, UICompetition> {

    /**
     * Null data is accepted, so callers can pass an absent competition and still get a fully
     * filled object.
     */
    override fun transform(data: Competition?): UICompetition {
        return UICompetition(
            id = data?.id.orDefault(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            code = data?.code.orEmpty(),
            logo = data?.logo.orEmpty()
        )
    }

}
