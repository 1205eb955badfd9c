/*
 * Maps a nullable button response to the UI button model for BonusMapper. A null response or any
 * missing field becomes an empty string, so the model never holds null text.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusButtonModel
import ru.syvevo.entities.response.bonus.BonusButtonResponse

@Single
class BonusButtonMapper : Mapper<BonusButtonResponse?, UIBonusButtonModel> {
    override fun transform(data: BonusButtonResponse?): UIBonusButtonModel =
        UIBonusButtonModel(
            uri = data?.uri ?: "",
            text = data?.text ?: "",
            promoText = data?.promoText ?: ""
        )
}
