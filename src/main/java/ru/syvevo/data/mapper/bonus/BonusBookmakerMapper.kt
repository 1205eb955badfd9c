/*
 * Converts a nullable bookmaker response into the UI bookmaker model. Koin registers it as a
 * single shared instance, and BonusMapper uses it for the nested bookmaker of each bonus.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusBookmakerModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.BonusBookmakerResponse

@Single
class BonusBookmakerMapper : Mapper<BonusBookmakerResponse?, UIBonusBookmakerModel> {
    /**
     * A null response still yields a model: strings become empty and numeric fields take the
     * orDefault fallback. logoForDarkWh is filled from the response's logoForWhiteBg.
     */
    override fun transform(data: BonusBookmakerResponse?): UIBonusBookmakerModel =
        UIBonusBookmakerModel(
            id = data?.id.orDefault(),
            title = data?.title ?: "",
            postId = data?.bookmakerPostId.orDefault(),
            logoForDarkBg = data?.logoForDarkBg ?: "",
            logoForDarkWh = data?.logoForWhiteBg ?: "",
            uri = data?.uri ?: "",
            rating = data?.rating.orDefault(),
            userRating = data?.userRating.orDefault()
        )
}
