/*
 * Maps the Button nested in BonusResponseNew to the same UI button model as BonusButtonMapper, for
 * BonusMapperNew. A null button or a missing field yields empty strings.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusButtonModel
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew

@Single
class BonusButtonMapperNew : Mapper<BonusResponseNew.Button?, UIBonusButtonModel> {
    override fun transform(data: BonusResponseNew.Button?): UIBonusButtonModel =
        UIBonusButtonModel(
            uri = data?.uri ?: "",
            text = data?.text ?: "",
            promoText = data?.promoText ?: ""
        )
}
