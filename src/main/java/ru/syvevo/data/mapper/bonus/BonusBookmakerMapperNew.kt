/*
 * Builds the same UI bookmaker model from the Bookmaker nested in BonusResponseNew, for use by
 * BonusMapperNew.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusBookmakerModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew

@Single
class BonusBookmakerMapperNew : Mapper<BonusResponseNew.Bookmaker?, UIBonusBookmakerModel> {
    /**
     * The id is converted to Long after its orDefault fallback. rating is filled from the
     * response's userRating converted to Int. The model's own userRating is not passed, so it
     * keeps whatever default UIBonusBookmakerModel declares.
     */
    override fun transform(data: BonusResponseNew.Bookmaker?): UIBonusBookmakerModel =
        UIBonusBookmakerModel(
            id = data?.id.orDefault().toLong(),
            title = data?.title ?: "",
            postId = 0, // todo проверить
            logoForDarkBg = data?.logoForDrkBg ?: "",
            logoForDarkWh = data?.logoForWhiteBg ?: "",
            uri = data?.uri ?: "",
            rating = data?.userRating.orDefault().toInt(),
        )
}
