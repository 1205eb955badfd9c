/*
 * Converts a bookmaker response into a UI model. Logos, colour and ids come from the response,
 * while the company name and a fallback referral link come from the shared bookmakers directory,
 * matched by id.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.utils.bookmakersDirectory
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.BookmakerResponse

@Single
class BookmakerMapper : Mapper<BookmakerResponse?, UIBookmakerModel> {
    override fun transform(data: BookmakerResponse?): UIBookmakerModel {
        // A null id never matches a directory entry, and a null directory yields no entry, so in
        // either case the company name ends up empty.
        val id = data?.id
        // Directory entry for this bookmaker, used for its name and as a fallback referral link
        val model = bookmakersDirectory?.firstOrNull { id != null && it.id?.toLong() == id }
        // A null or empty referral link in the response falls back to the directory entry's uri.
        // For example, "" with a matched entry gives that entry's uri, and with no entry gives an
        // empty string.
        return UIBookmakerModel(
            id = id.orDefault(),
            externalId = data?.externalId.orDefault(),
            companyName = model?.companyName.orEmpty(),
            logoForWhiteBg = data?.logoForWhiteBg.orEmpty(),
            logoForDarkBg = data?.logoForDarkBg.orEmpty(),
            miniLogo = data?.miniLogo.orEmpty(),
            color = data?.color.orEmpty(),
            referralUri = data?.referralUri?.takeIf { it.isNotEmpty() } ?: model?.uri.orEmpty(),
            oddsEeid = data?.oddsEeid.orDefault()
        )
    }
}
