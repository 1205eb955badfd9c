/*
 * Maps one bonus type response to the UI type model. BonusMapper applies it to each type after
 * getRating has read the raw ids. Null strings become empty, and the id takes the orDefault
 * fallback.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusTypeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.BonusTypeResponse

@Single
class BonusTypeMapper : Mapper<BonusTypeResponse?, UIBonusTypeModel> {
    override fun transform(data: BonusTypeResponse?): UIBonusTypeModel =
        UIBonusTypeModel(
            id = data?.id.orDefault(),
            title = data?.title ?: "",
            uri = data?.uri ?: "",
            shortName = data?.shortName ?: ""
        )
}
