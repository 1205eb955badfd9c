/*
 * Turns a nullable Competition into a UICompetition whose fields are never null.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UICompetition
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Competition

@Single
class CompetitionMapper : Mapper<Competition?, UICompetition> {
    /**
     * Missing text fields become empty strings and a missing id goes through orDefault, even when
     * data itself is null.
     */
    override fun transform(data: Competition?): UICompetition = UICompetition(
        code = data?.code ?: "",
        id = data?.id.orDefault(),
        logo = data?.logo ?: "",
        nameEn = data?.nameEn ?: "",
        nameRu = data?.nameRu ?: ""
    )
}
