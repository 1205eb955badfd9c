/*
 * Maps a Type from BonusResponseNew to the UI type model for BonusMapperNew. The id is converted
 * to Long. shortName is copied from title, so both hold the same text, and a null type gives empty
 * strings for both.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusTypeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew

@Single
class BonusTypeMapperNew : Mapper<BonusResponseNew.Type?, UIBonusTypeModel> {
    override fun transform(data: BonusResponseNew.Type?): UIBonusTypeModel =
        UIBonusTypeModel(
            id = data?.id.orDefault().toLong(),
            title = data?.title ?: "",
            uri = data?.uri ?: "",
            shortName = data?.title ?: ""
        )
}
