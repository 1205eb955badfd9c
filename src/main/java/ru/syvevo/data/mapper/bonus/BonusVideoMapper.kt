/*
 * Converts a possibly null video response into the UI video model; a missing response or missing
 * text, uri or image becomes an empty string.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusVideo
import ru.syvevo.entities.response.bonuses.BonusVideoResponse

@Single
class BonusVideoMapper : Mapper<BonusVideoResponse?, UIBonusVideo> {
    override fun transform(data: BonusVideoResponse?): UIBonusVideo {
        return UIBonusVideo(
            text = data?.text.orEmpty(),
            uri = data?.uri.orEmpty(),
            image = data?.image.orEmpty()
        )
    }
}
