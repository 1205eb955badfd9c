/*
 * Copies id and both names from a nullable Stage into a UIStage with no defaults, so a null stage
 * yields all-null fields.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIStage
import ru.syvevo.entities.response.matches.Stage

@Single
class StageMapper : Mapper<Stage?, UIStage> {
    override fun transform(data: Stage?): UIStage = UIStage(
        id = data?.id,
        nameEn = data?.nameEn,
        nameRu = data?.nameRu
    )
}
