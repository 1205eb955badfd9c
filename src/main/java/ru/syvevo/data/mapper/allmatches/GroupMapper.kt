package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIGroup
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.matches.Group

@Single
class GroupMapper: Mapper<Group?, UIGroup> {

    /**
     * Unlike nameRu, name and nameEn stay nullable: a null group or a null field reaches UIGroup
     * as null.
     */
    override fun transform(data: Group?): UIGroup {
        return UIGroup(
            id = data?.id.orDefault(),
            name = data?.name,
            nameEn = data?.nameEn,
            nameRu = data?.nameRu.orEmpty()
        )
    }

}
