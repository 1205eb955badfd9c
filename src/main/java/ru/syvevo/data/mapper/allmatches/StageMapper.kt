/*
 * Converts a nullable stage into UIStage, with empty strings for missing names and orDefault for
 * the id.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIStage
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.Stage

@Single
class StageMapper() : Mapper<Stage?, UIStage> {
    /**
     * Each of the three names is copied separately, so name can differ from nameEn and nameRu.
     */
    override fun transform(data: Stage?): UIStage {
        return UIStage(
            id = data?.id.orDefault(),
            name = data?.name ?: "",
            nameEn = data?.nameEn ?: "",
            nameRu = data?.nameRu ?: ""
        )
    }
}
