/*
 * Copies a nullable Group's id and names into a UIGroup. No defaults are applied, so a null input
 * gives a UIGroup with all fields null.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIGroup
import ru.syvevo.entities.response.matches.Group

@Single
class GroupMapper : Mapper<Group?, UIGroup> {
    override fun transform(data: Group?): UIGroup = UIGroup(
        id = data?.id,
        nameEn = data?.nameEn,
        nameRu = data?.nameRu
    )
}
