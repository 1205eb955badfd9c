/*
 * Reduces a bookmaker review response to a filter item holding id, company name, Tsupis flag and
 * white logo.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.BookmakerReviewResponse

@Single
class BookmakerForFilterMapper : Mapper<BookmakerReviewResponse?, UIFilterItem> {
    override fun transform(data: BookmakerReviewResponse?) = UIFilterItem(
        id = data?.id.orDefault(),
        name = data?.companyName.orEmpty(),
        isTsupis = data?.isTsupis ?: true,
        bookmakerLogoUri = data?.logoWhite.orEmpty()
    )
}
