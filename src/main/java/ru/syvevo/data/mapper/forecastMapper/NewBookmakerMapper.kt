/*
 * Converts a bookmaker from the events response into a UI bookmaker model, preferring values from
 * the nested data object over the top-level ones.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.outcome.Bookmaker

@Single
class NewBookmakerMapper : Mapper<Bookmaker?, UIBookmakerModel> {
    override fun transform(data: Bookmaker?): UIBookmakerModel {
        // id comes from data.id converted to Long and falls back to the top-level id, and
        // companyName likewise prefers the nested title. The logo and referral URLs come from the
        // response's own getter methods and are empty when null. Two positional arguments are
        // passed as an empty string and 0.
        return UIBookmakerModel(
            id = data?.data?.id?.toLong() ?: data?.id.orDefault(),
            // External id: own field, then nested attributes, then the numeric bookmaker id
            externalId = data?.externalId
                ?: data?.data?.attributes?.externalId
                ?: data?.bookmakerId?.toLongOrNull()
                ?: 0L,
            companyName = data?.data?.attributes?.title ?: data?.title.orEmpty(),
            logoForWhiteBg = data?.getLogoForWhiteBgUrl().orEmpty(),
            logoForDarkBg = data?.getLogoForDarkBgUrl().orEmpty(),
            miniLogo = data?.getMiniLogoUrl().orEmpty(),
            "",
            referralUri = data?.getRefLinkUrl().orEmpty(),
            0
        )
    }
}
